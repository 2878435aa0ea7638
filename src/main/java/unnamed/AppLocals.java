package unnamed;

/**
 * The game theme's composition locals under the holder name the newspaper section and the list
 * screens read them by; each is ThemeLocals' own local, so a value provided under one name is read
 * under the other.
 */
public abstract class AppLocals {
    public static final CompositionLocal localColors = ThemeLocals.localColors;
    public static final CompositionLocal colors = ThemeLocals.colors;
}
