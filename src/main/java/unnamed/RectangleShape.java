package unnamed;

/**
 * The plain rectangle filling the whole size: the shape of a background or clip given no other.
 */
public final class RectangleShape implements Shape {
    public static final RectangleShape INSTANCE = new RectangleShape();

    private RectangleShape() {
    }

    @Override
    public final Outline createOutline(long size, LayoutDirection layoutDirection, Density density) {
        return new RectOutline(new Bounds2(0.0F, 0.0F, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 0xffffffffL))));
    }

    @Override
    public final String toString() {
        return "RectangleShape";
    }
}
