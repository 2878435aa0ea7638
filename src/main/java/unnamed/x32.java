package unnamed;

/**
 * Sizes' helpers under the short name some screens use: c the whole incoming size as a field, and
 * the fill width as a method (see Sizes.c); g a minimum height in its default-argument form.
 */
public final class x32 extends Sizes {
    public static final FillSizeModifier c = fillSize;

    private x32() {
    }

    // The mask marks min (1) or max (2) as left out; a left-out bound stays the incoming one.
    public static final Modifier g(UiModifier modifier, float min, float max, int mask) {
        return heightIn(modifier, min, max, mask);
    }

    // A preferred width, kept inside the incoming bounds: DialogOverlay's panel is maxWidth wide where the
    // screen allows and as wide as the screen where it is narrower.
    public static final Modifier m(UiModifier modifier, float width) {
        return width(modifier, width);
    }
}
