package unnamed;

/**
 * A Box's measure policy under the short name the root screen holds its base layer's policy by
 * (Localizer: `pt0 policy = di.c(o2.g, false)`).
 */
public interface pt0 extends MeasurePolicy {
}
