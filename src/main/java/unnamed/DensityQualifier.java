package unnamed;

/**
 * Screen density bucket of the resource environment, with its dots per inch.
 */
public enum DensityQualifier {
    LDPI(120),
    MDPI(160),
    HDPI(240),
    XHDPI(320),
    XXHDPI(480),
    XXXHDPI(640);

    public final int dpi;

    DensityQualifier(int dpi) {
        this.dpi = dpi;
    }
}
