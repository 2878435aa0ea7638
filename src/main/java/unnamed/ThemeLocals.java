package unnamed;

/**
 * The game theme's composition locals. The screens read one local under several names: the
 * colours (a ColorScheme, so it can be cast to any of the colour classes), the company the local
 * player plays (the root provides it as PanelLocals.layer), and whether raised surfaces take the
 * accent tint.
 */
public abstract class ThemeLocals {
    public static final CompositionLocal colors = new CompositionLocal(new ThemeDefaults((byte) 0));
    public static final CompositionLocal COLOR_SCHEME = colors;
    public static final CompositionLocal colorScheme = colors;
    public static final CompositionLocal localColors = colors;
    public static final CompositionLocal LOCAL_COLORS = colors;
    public static final CompositionLocal COLORS = colors;

    public static final CompositionLocal selectedIndex = new CompositionLocal(new ThemeDefaults((byte) 1));
    public static final CompositionLocal number = selectedIndex;
    public static final CompositionLocal LOCAL_INT = selectedIndex;
    public static final CompositionLocal count = selectedIndex;
    public static final CompositionLocal pageIndex = selectedIndex;

    public static final CompositionLocal ENABLED = new CompositionLocal(new ThemeDefaults((byte) 2));
}
