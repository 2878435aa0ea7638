package unnamed;

/**
 * The layout-node companion the toolbar touches before opening its node (a null check on the
 * factory's holder); it carries nothing else.
 */
public final class Nullness {
    public static final Nullness companion = new Nullness();

    private Nullness() {
    }
}
