package unnamed;

/**
 * A measure policy under the short name some panels hold their nodes' policies by.
 */
public interface y31 extends MeasurePolicy {
}
