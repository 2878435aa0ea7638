package unnamed;

/**
 * Where a child sits across a row or column: centerOffset gives the child's cross axis position
 * from the space across the layout and the child's own size.
 */
public abstract class CrossAlignment {
    public abstract int centerOffset(int space, int size, LayoutDirection layoutDirection);
}
