package unnamed;

/**
 * The column measure policy under the short name some screens hold it by (see ColumnPolicy).
 */
public interface ss extends ColumnPolicy {
}
