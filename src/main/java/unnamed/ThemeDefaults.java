package unnamed;

/**
 * Defaults of the theme locals, read where no theme provider gave a value: variant 0 the colours,
 * 1 the local player's company (0, with no game running), 2 whether raised surfaces take the tint.
 */
public final class ThemeDefaults implements ContentSlot3 {
    public final byte variant;

    public ThemeDefaults(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Colors.defaultColors;
            case 1:
                return Integer.valueOf(0);
            default:
                return Boolean.TRUE;
        }
    }
}
