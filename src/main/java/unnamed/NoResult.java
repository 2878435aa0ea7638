package unnamed;

/**
 * Another name under which the code reads Unit; INSTANCE is the one Unit instance. UnitValue
 * extends it, so Unit is a NoResult as well.
 */
public interface NoResult {
    Unit INSTANCE = Unit.INSTANCE;
}
