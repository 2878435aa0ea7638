package unnamed;

/**
 * A row's measure policy under the short name some panels hold it by.
 */
public interface gt1 extends MeasurePolicy {
}
