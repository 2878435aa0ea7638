package unnamed;

/**
 * Another name under which the code reads Unit; INSTANCE is the one Unit instance. Unit implements
 * it, so Unit is a Unit2 as well.
 */
public interface UnitValue extends Unit2, b42, UnitResult, NoResult {
    Unit INSTANCE = Unit.INSTANCE;
}
