package unnamed;

/**
 * Text sizes in sp under the name the board's label painter gives them by (TextUnit.sp).
 */
public final class TextSizes {
    private TextSizes() {
    }

    public static long sp(float value) {
        return TextUnit.sp(value);
    }
}
