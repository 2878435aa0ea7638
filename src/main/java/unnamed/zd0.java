package unnamed;

/**
 * The focus target under the short name DialogOverlay gives it: a panel that carries it (after its
 * focus requester) can itself be focused, so the dialog's request moves focus, and with it the keys,
 * onto the panel and away from the screen behind.
 */
public final class zd0 {
    public static final FocusableElement a = new FocusableElement(true);

    private zd0() {
    }
}
