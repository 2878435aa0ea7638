package unnamed;

/**
 * Another name under which the code implements ThreeArgFunction; it adds nothing.
 */
public interface ContentFn3 extends ThreeArgFunction {
}
