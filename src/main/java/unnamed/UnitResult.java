package unnamed;

/**
 * Another name under which the code reads Unit; INSTANCE is the one Unit instance. UnitValue
 * extends it, so Unit is a UnitResult as well.
 */
public interface UnitResult {
    Unit INSTANCE = Unit.INSTANCE;
}
