package unnamed;

/**
 * Adds a duration and a text layout pointer to CostTable.
 */
public final class LayoutNode extends CostTable {
    public long duration;
    public Pointer textLayout;
}
