package unnamed;

/**
 * The background modifier under the short name some panels call: l fills shape behind the
 * content in color (Backgrounds.background).
 */
public final class qv {
    private qv() {
    }

    public static Modifier l(UiModifier modifier, long color, Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }
}
