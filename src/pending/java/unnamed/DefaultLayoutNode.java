/*
 * A LayoutPass whose draw advances the int list with GoRules.advanceUntil, using the measure spec
 * and 0, then calls i on it. DEFAULT is a shared instance built with 0, 0, 3.
 */
package unnamed;

public final class DefaultLayoutNode extends LayoutPass {
    public static final DefaultLayoutNode DEFAULT = new DefaultLayoutNode(0, 0, 3);

    @Override
    public final void draw(PixelImage pixelImage, MeasureSpec measureSpec, a52 intList, PlacementHolder placementHolder, ListSource listSource) {
        GoRules.advanceUntil(intList, measureSpec, 0);
        intList.i();
    }

    public DefaultLayoutNode(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
