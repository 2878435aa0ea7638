package unnamed;

/**
 * What a child of a Box tells the box's measure policy: its own alignment (null for the box's),
 * and whether it takes the size the other children give the box.
 */
public final class BoxChildData {
    public Alignment alignment;
    public boolean matchParentSize;

    public BoxChildData(Alignment alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }
}
