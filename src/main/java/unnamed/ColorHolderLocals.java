package unnamed;

/**
 * The link color local of text. Where no theme provides one, links keep the color of the text
 * around them (the unspecified color).
 */
public final class ColorHolderLocals {
    public static final CompositionLocal LOCAL = new CompositionLocal(() -> new ColorHolder(Color2.UNSPECIFIED));

    private ColorHolderLocals() {
    }
}
