package unnamed;

/**
 * A coroutine context element found by its key, under the name its element interfaces use.
 */
public interface KeyedBase extends ContextElement {
}
