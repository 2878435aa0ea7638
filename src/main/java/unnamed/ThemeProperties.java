/*
 * Turns a blend-mode number into its display name by indexing a fixed table of names; any number
 * outside the table gives "Unknown".
 */
package unnamed;

/**
 * Display names of the blend modes, numbered as DrawPaint.toBlendMode numbers them.
 */
public final class ThemeProperties {
    /**
     * The index is the mode number, so inserting or reordering entries renames every later mode.
     */
    private static final String[] BLEND_MODE_NAMES = {
            "Clear", "Src", "Dst", "SrcOver", "DstOver", "SrcIn", "DstIn", "SrcOut", "DstOut", "SrcAtop",
            "DstAtop", "Xor", "Plus", "Modulate", "Screen", "Overlay", "Darken", "Lighten", "ColorDodge",
            "ColorBurn", "HardLight", "Softlight", "Difference", "Exclusion", "Multiply", "Hue",
            "Saturation", "Color", "Luminosity"};

    private ThemeProperties() {
    }

    public static String blendModeToString(int blendMode) {
        // Both bounds are checked, so 3 gives "SrcOver", while -1 or 29 (one past the 29 names)
        // give "Unknown".
        return blendMode >= 0 && blendMode < BLEND_MODE_NAMES.length ? BLEND_MODE_NAMES[blendMode] : "Unknown";
    }
}
