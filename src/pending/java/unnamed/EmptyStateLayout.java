/*
 * A layout pass that feeds targetLeft's counted children through a MultiFunction over targetTop
 * and then resets targetLeft; DEFAULT is shared, with zero width and height.
 */
package unnamed;

public final class EmptyStateLayout extends LayoutPass {

    public static final EmptyStateLayout DEFAULT = new EmptyStateLayout(0, 0, 3);

    @Override
    public final void layoutContent(
            PixelImage scope, MeasureSpec constraints, ItemBuffer targetLeft, PlacementHolder targetTop, ListSource farTileRows
    ) {
        int childCount = targetLeft.count;
        targetLeft.each(childCount, new MultiFunction(targetTop, (byte) 9));
        targetLeft.reset();
    }

    public EmptyStateLayout(int width, int height, int alignmentLines) {
        super(width, height, alignmentLines);
    }
}
