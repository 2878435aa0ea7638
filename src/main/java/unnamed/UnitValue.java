package unnamed;

/**
 * Another name under which the code reads Unit; INSTANCE is the one Unit instance.
 */
public interface UnitValue {
    Unit INSTANCE = Unit.INSTANCE;
}
