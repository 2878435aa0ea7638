package unnamed;

/**
 * The row map a painter is attached to together with its draw context; painters only keep it.
 */
public interface RowMap {
}
