package unnamed;

/**
 * Another name under which the code reads Unit; INSTANCE is the one Unit instance.
 */
public interface Unit2 {
    Unit INSTANCE = Unit.INSTANCE;
}
