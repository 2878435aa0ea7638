package unnamed;

/**
 * Another name under which the code implements ComposeFunction; it adds nothing.
 */
public interface Action2 extends ComposeFunction {
}
