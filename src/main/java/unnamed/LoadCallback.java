package unnamed;

/**
 * Receives the outcome of an emoji font load: the loaded typeface with its metadata, or why the
 * load failed. Called with the loader's lock held.
 */
public abstract class LoadCallback {
    public abstract void onLoaded(PendingLoad pendingLoad);

    public abstract void onFailed(Throwable th);
}
