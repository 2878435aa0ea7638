package unnamed;

/**
 * Another name under which the code implements ComposeFunction; it adds nothing.
 */
public interface gh0 extends ComposeFunction {
}
