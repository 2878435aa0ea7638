package unnamed;

/**
 * Arrangements under the short name some panels read them by: a is a row's Start (mirrored under
 * right-to-left), b a column's Top, which packs children from the top with no mirroring.
 */
public final class js2 {
    public static final LayoutMeasurer a = Arrangements.start;
    public static final LayoutMeasurer b = new ArrangementStrategy((byte) 0);

    private js2() {
    }
}
