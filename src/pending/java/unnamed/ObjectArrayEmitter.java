/*
 * A layout pass that treats the pixel image's first entry as an Object array and hands each
 * element, in order, to the measure spec.
 */
package unnamed;

public final class ObjectArrayEmitter extends LayoutPass {
    /**
     * A shared instance built with mode 0, count 1 and size 1.
     */
    public static final ObjectArrayEmitter DEFAULT = new ObjectArrayEmitter(0, 1, 1);

    public ObjectArrayEmitter(int mode, int count, int size) {
        super(mode, count, size);
    }

    @Override
    public final void execute(PixelImage pixelImage, MeasureSpec measureSpec, IntList intList, PlacementHolder placementHolder, ListSource listSource) {
        for (Object obj : (Object[]) pixelImage.get(0)) {
            measureSpec.consume(obj);
        }
    }
}
