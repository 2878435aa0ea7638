package unnamed;

/**
 * The content color local: the color text and icons take when they are given none. Surfaces and
 * icons provide it for what they hold; outside any provider it is black.
 */
public final class ContentLocals {
    public static final CompositionLocal LocalColor = new CompositionLocal(() -> new Color2(Color2.BLACK));

    private ContentLocals() {
    }
}
