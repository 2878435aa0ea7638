package unnamed;

/**
 * A Box's measure policy under the type name some screens hold it by (see BoxPolicies, Divider).
 */
public interface Alignment2 extends MeasurePolicy {
}
