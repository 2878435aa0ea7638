package unnamed;

/**
 * A Row's measure policy under the type name some screens hold it by (see BoxKt, RowLayouts).
 */
public interface Box extends MeasurePolicy {
}
