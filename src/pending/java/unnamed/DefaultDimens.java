/*
 * Shared defaults: a stroke width taken from ArrayUtilsKt.DEFAULT_WIDTH, and insets of 12 in the
 * first and third slots with zero elsewhere.
 */
package unnamed;

public abstract class DefaultDimens {
    public static final InsetValues DEFAULT_PADDING;
    public static final float DEFAULT_STROKE_WIDTH;

    static {
        DEFAULT_STROKE_WIDTH = ArrayUtilsKt.DEFAULT_WIDTH;
        DEFAULT_PADDING = new InsetValues(12.0f, 0.0f, 12.0f, 0.0f);
    }
}
