package unnamed;

/**
 * The theme colours' composition local (ThemeLocals.colors) under the names the board panel and
 * some screens consume it by.
 */
public final class AnyObject {
    public static final CompositionLocal LocalColors = ThemeLocals.colors;
    public static final CompositionLocal localColors = ThemeLocals.colors;

    private AnyObject() {
    }
}
