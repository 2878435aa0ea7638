/*
 * Builds all fifteen text styles of the scale once, when the class is first loaded, each through
 * the private style helper, and keeps them as public constants that screens read directly; the
 * title screen, for one, uses headlineLarge and bodyMedium. Medium weight goes to titleMedium,
 * titleSmall and the three label roles, and Normal to the rest.
 */
package unnamed;

/**
 * The default type scale: for each role its size, line height, weight and letter spacing, in sp,
 * with the platform's default font.
 */
public final class TypographyDefaults {
    /**
     * The only role with negative letter spacing: -0.25 sp tightens the 57 sp display text.
     */
    public static final TextStyle displayLarge = style(57.0F, 64.0F, FontWeight.Normal, -0.25F);
    public static final TextStyle displayMedium = style(45.0F, 52.0F, FontWeight.Normal, 0.0F);
    public static final TextStyle displaySmall = style(36.0F, 44.0F, FontWeight.Normal, 0.0F);
    public static final TextStyle headlineLarge = style(32.0F, 40.0F, FontWeight.Normal, 0.0F);
    public static final TextStyle headlineMedium = style(28.0F, 36.0F, FontWeight.Normal, 0.0F);
    public static final TextStyle headlineSmall = style(24.0F, 32.0F, FontWeight.Normal, 0.0F);
    public static final TextStyle titleLarge = style(22.0F, 28.0F, FontWeight.Normal, 0.0F);
    public static final TextStyle titleMedium = style(16.0F, 24.0F, FontWeight.Medium, 0.15F);
    /**
     * Same arguments as labelLarge, yet a separate TextStyle object, because each style call runs
     * new.
     */
    public static final TextStyle titleSmall = style(14.0F, 20.0F, FontWeight.Medium, 0.1F);
    public static final TextStyle bodyLarge = style(16.0F, 24.0F, FontWeight.Normal, 0.5F);
    public static final TextStyle bodyMedium = style(14.0F, 20.0F, FontWeight.Normal, 0.25F);
    public static final TextStyle bodySmall = style(12.0F, 16.0F, FontWeight.Normal, 0.4F);
    public static final TextStyle labelLarge = style(14.0F, 20.0F, FontWeight.Medium, 0.1F);
    public static final TextStyle labelMedium = style(12.0F, 16.0F, FontWeight.Medium, 0.5F);
    public static final TextStyle labelSmall = style(11.0F, 16.0F, FontWeight.Medium, 0.5F);

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private TypographyDefaults() {
    }

    // Color, font family and alignment stay unspecified (mask bits 1, 0x20 and 0x8000).
    private static TextStyle style(float size, float lineHeight, FontWeight weight, float letterSpacing) {
        // Every number passes through TextUnit.sp, so bodySmall, for example, becomes 12 sp text
        // on 16 sp lines with 0.4 sp spacing.
        return new TextStyle(Color2.UNSPECIFIED, TextUnit.sp(size), weight, null, TextUnit.sp(letterSpacing), 0,
                TextUnit.sp(lineHeight), 0x8021);
    }
}
