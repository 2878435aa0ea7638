package unnamed;

/**
 * The theme locals under the short name some panels read them by: b is the theme's colours.
 */
public final class eg2 {
    public static final CompositionLocal b = ThemeLocals.colors;

    private eg2() {
    }
}
