package unnamed;

/**
 * A box with no content that only draws its modifier (Boxes.box), under the name the board panel
 * shows its loading fill by.
 */
public final class CanvasUtilsKt {
    private CanvasUtilsKt() {
    }

    public static void show(Modifier modifier, Composer composer, int changed) {
        Boxes.box(modifier, composer, changed);
    }
}
