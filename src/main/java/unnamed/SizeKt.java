package unnamed;

/**
 * Sizes' helpers under the name some composables use, with its whole-size constants.
 */
public final class SizeKt extends Sizes {
    public static final FillSizeModifier fullSize = fillSize;
    public static final FillSizeModifier fillMaxSizeModifier = fillSize;
    public static final FillSizeModifier fillMaxHeightModifier = fillHeight;

    private SizeKt() {
    }
}
