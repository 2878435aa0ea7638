package unnamed;

/** A PendingCallback under the name the store that registers it uses. */
public final class LoadObserver extends PendingCallback {
    public LoadObserver(MutableState loaded, MultiStore target) {
        super(loaded, target);
    }
}
