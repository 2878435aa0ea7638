/*
 * Holds shared constant sizes, spacings, font sizes, font weight and alpha used as component
 * defaults. The static block fills the fields that need calls into Terrain, so they are set once,
 * when the class loads.
 */
package unnamed;

public abstract class ComponentDefaults {
    public static final long defaultAlpha;
    public static final float defaultStrokeWidth;
    public static final float defaultSpacing;
    public static final long defaultFontSize;
    public static final FontWeightHolder defaultFontWeight;
    public static final long largeFontSize;
    public static final byte defaultAlignment = 5;
    public static final LocalKey defaultContentColor = LocalKeys.CONTENT_COLOR;
    public static final float iconSize = 12;
    public static final float paddingSmall = 8;
    public static final float iconPadding = 24;

    static {
        float f = 1;
        defaultStrokeWidth = f;
        defaultSpacing = 8;
        // Font sizes are stored as the long values Terrain.sp returns, not as raw floats.
        defaultFontSize = Terrain.sp(14);
        defaultFontWeight = FontWeightHolder.DEFAULT;
        largeFontSize = Terrain.sp(20);
        defaultAlpha = Terrain.withAlpha(0.1f, 4294967296L);
    }
}
