package unnamed;

/**
 * Sizes' helpers under the name some composables use, with the forms only they call.
 */
public final class SizeModifiers extends Sizes {
    // Fills whatever a weight left free.
    public static final FillSizeModifier defaultSize = fillSize;
    public static final FillSizeModifier FILL_MAX_SIZE = fillSize;

    private SizeModifiers() {
    }

    public static final Modifier fraction(UiModifier modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    public static final Modifier sizeDp(UiModifier modifier, float size) {
        return size(modifier, size);
    }

    public static final Modifier dimensions(UiModifier modifier, float width, float height) {
        return size(modifier, width, height);
    }

    public static final Modifier withHeight(UiModifier modifier, float height) {
        return height(modifier, height);
    }

    public static final Modifier limitWidth(UiModifier modifier, float min, float max, int mask) {
        return widthIn(modifier, min, max, mask);
    }

    public static final Modifier sizeRange(UiModifier modifier, float min, float max, int mask) {
        return heightIn(modifier, min, max, mask);
    }

    /**
     * A minimum size used only where the incoming constraints give none.
     */
    public static final Modifier defaultMinSize(UiModifier modifier, float minWidth, float minHeight) {
        return modifier.then(new MinSizeElement(minWidth, minHeight));
    }
}
