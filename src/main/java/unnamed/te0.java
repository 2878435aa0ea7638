package unnamed;

/**
 * FocusRequester under the name the lowered screens create it by.
 */
public final class te0 extends FocusRequester {
    public te0() {
    }
}
