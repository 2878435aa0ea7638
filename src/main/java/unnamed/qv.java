package unnamed;

/**
 * The background modifier under the short name some panels call: l fills shape behind the
 * content in color (Backgrounds.background), n0 pads by window insets.
 */
public final class qv {
    private qv() {
    }

    public static Modifier l(UiModifier modifier, long color, Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }

    /** modifier with its content kept inside the window insets (wk2.padding). */
    public static Modifier n0(UiModifier modifier, wk2 insets) {
        return wk2.padding(modifier, insets);
    }
}
