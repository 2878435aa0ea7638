package unnamed;

/**
 * Waits for the emoji font: when it loads, loaded turns true and the store's result becomes a
 * constant true; when it fails, the result becomes the shared failed one (InitCallbackRunner).
 */
public class PendingCallback {
    public final MutableState loaded;
    public final MultiStore target;

    public PendingCallback(MutableState loaded, MultiStore target) {
        this.loaded = loaded;
        this.target = target;
    }
}
