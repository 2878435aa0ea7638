package unnamed;

/**
 * The save reader's check of a company insignia: the same rule as a logo the company sets while
 * playing (Logos), so a loaded insignia can always be drawn.
 */
public final class EmblemCheck {
    private EmblemCheck() {
    }

    public static boolean isValid(byte[] insignia) {
        return Logos.isValid(insignia);
    }
}
