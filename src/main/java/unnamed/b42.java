package unnamed;

/**
 * Another name under which the code reads Unit; a is the one Unit instance. UnitValue extends it,
 * so Unit is a b42 as well.
 */
public interface b42 {
    Unit a = Unit.INSTANCE;
}
