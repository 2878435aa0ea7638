package unnamed;

/**
 * Another name under which the code implements ComposeFunction; it adds nothing.
 */
public interface Lambda2 extends ComposeFunction {
}
