package unnamed;

/**
 * A column's alignment across the column under the name some screens hold it by; see
 * HorizontalBias2.
 */
public interface oj extends HorizontalAlign {
}
