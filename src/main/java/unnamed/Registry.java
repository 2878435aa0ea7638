package unnamed;

import java.io.Closeable;

/**
 * App-wide stores the activity publishes on each creation: the files store over the app's files
 * folder (saves, packs, settings) and the asset store the resource reader reads.
 */
public abstract class Registry {
    /**
     * Files under getFilesDir()/game.
     */
    public static volatile MultiStore storage;
    /**
     * The app's assets, read through the activity.
     */
    public static volatile MultiStore store;
    /**
     * The scenario saves the app ships (assets/scenarios), which the save list reads: the asset
     * store, published with it.
     */
    public static volatile MultiStore scenarioPacks;

    public static final MultiStore storage() {
        return storage;
    }

    public static final MultiStore getStorage() {
        return storage;
    }

    /**
     * Its callers write and delete save files, so it hands out the files store as well.
     */
    public static final MultiStore getStore() {
        return storage;
    }

    /**
     * Closes after a block that may have failed: a failure while closing is kept with the first
     * one instead of replacing it.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
