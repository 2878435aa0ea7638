package unnamed;

/**
 * The padding helpers of ArrayUtilsKt under the name some composables use, with the forms only
 * they call.
 */
public final class Paddings extends ArrayUtilsKt {
    private Paddings() {
    }

    public static final Modifier pad(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return padding(modifier, start, top, end, bottom, mask);
    }

    public static final Modifier padded$default(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return padding(modifier, start, top, end, bottom, mask);
    }

    public static final Modifier paddingEach(UiModifier modifier, float start, float top, float end, float bottom) {
        return padding(modifier, start, top, end, bottom);
    }

    public static final Modifier padded(UiModifier modifier, float all) {
        return padding(modifier, all);
    }

    /**
     * horizontal dp on the start and end sides, vertical dp on top and bottom.
     */
    public static final Modifier padding(UiModifier modifier, float horizontal, float vertical) {
        return paddingSymmetric(modifier, horizontal, vertical);
    }

    public static final Modifier paddedSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return paddingSymmetric(modifier, horizontal, vertical);
    }
}
