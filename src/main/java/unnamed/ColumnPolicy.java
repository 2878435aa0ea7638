package unnamed;

/**
 * The column measure policy under the name many composables hold it by (see ColumnMeasurePolicy).
 */
public interface ColumnPolicy extends MeasurePolicy {
}
