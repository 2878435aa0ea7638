package unnamed;

/**
 * The spaced arrangement (SpacedAlignedArrangement) under the name some lists and rows make it by.
 */
public class Spacing extends SpacedAlignedArrangement {
    public Spacing(float spacing, boolean respectDirection, ComposeFunction alignment) {
        super(spacing, respectDirection, alignment);
    }

    /** Padding on each side, mask bits taking the default 0 (ArrayUtilsKt.padding). */
    public static final Modifier padding(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return ArrayUtilsKt.padding(modifier, start, top, end, bottom, mask);
    }
}
