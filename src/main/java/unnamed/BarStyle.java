package unnamed;

/**
 * Style of one system bar: transparent, with its light or dark look picked by the detector, which
 * tells from the resources whether the dark theme is on.
 */
public final class BarStyle {
    public final SizeSpec detectDarkMode;

    public BarStyle(SizeSpec detectDarkMode) {
        this.detectDarkMode = detectDarkMode;
    }
}
