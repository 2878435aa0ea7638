package unnamed;

/**
 * Another name under which the code reads Unit; a is the one Unit instance.
 */
public interface xk2 {
    Unit a = Unit.INSTANCE;
}
