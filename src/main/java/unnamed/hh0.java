package unnamed;

/**
 * Another name under which the code implements ThreeArgFunction; it adds nothing.
 */
public interface hh0 extends ThreeArgFunction {
}
