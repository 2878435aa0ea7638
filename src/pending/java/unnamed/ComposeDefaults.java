/*
 * Builds two shared defaults once, at class load: a theme holder wrapping a ThemeSource, and a
 * ShapeSet.
 */
package unnamed;

public abstract class ComposeDefaults {

    public static final NodeWrapperHolder defaultTheme;

    public static final ShapeSet defaultShapes;

    static {
        ThemeSource source = new ThemeSource((byte) 25);
        defaultTheme = new NodeWrapperHolder(source);
        defaultShapes = new ShapeSet();
    }
}
