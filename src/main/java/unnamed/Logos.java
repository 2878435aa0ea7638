package unnamed;

/**
 * Company logos: a logo is valid at the size every company's logo buffer has, 128 bytes.
 */
public final class Logos {
    public static final int SIZE = 128;

    private Logos() {
    }

    public static boolean isValid(byte[] logo) {
        return logo != null && logo.length == SIZE;
    }
}
