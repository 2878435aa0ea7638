package unnamed;

/**
 * A row's alignment across the row under the name some screens hold it by; see VerticalBias.
 */
public interface pj extends VerticalAlignment {
}
