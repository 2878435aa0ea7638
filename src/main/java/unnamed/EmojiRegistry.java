package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The emoji font's load state, one per process: 3 before a load starts, 0 while loading, 1 loaded,
 * 2 failed. Observers added while no outcome is known are told on the main thread once the font
 * loader reports to this registry.
 */
public final class EmojiRegistry extends LoadCallback {
    public static final byte LOAD_STATE_LOADING = 0;
    public static final byte LOAD_STATE_SUCCEEDED = 1;
    public static final byte LOAD_STATE_FAILED = 2;
    public static final byte LOAD_STATE_DEFAULT = 3;

    private static volatile EmojiRegistry instance;

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /** Guarded by lock. */
    public byte loadState = LOAD_STATE_DEFAULT;
    /** The observers waiting for an outcome; guarded by lock. */
    public final ArrayList callbacks = new ArrayList();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The loaded font, once there is one. */
    public PendingLoad font;

    public static EmojiRegistry get() {
        EmojiRegistry registry = instance;
        if (registry == null) {
            synchronized (EmojiRegistry.class) {
                registry = instance;
                if (registry == null) {
                    registry = new EmojiRegistry();
                    instance = registry;
                }
            }
        }
        return registry;
    }

    public final int getLoadState() {
        this.lock.readLock().lock();
        try {
            return this.loadState;
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Marks a load as started; false when one has started already. The font loader calls it
     * before it loads for this registry.
     */
    public final boolean beginLoad() {
        this.lock.writeLock().lock();
        try {
            if (this.loadState != LOAD_STATE_DEFAULT) {
                return false;
            }
            this.loadState = LOAD_STATE_LOADING;
            return true;
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    @Override
    public final void onLoaded(PendingLoad pendingLoad) {
        this.font = pendingLoad;
        finish(LOAD_STATE_SUCCEEDED, null);
    }

    @Override
    public final void onFailed(Throwable th) {
        finish(LOAD_STATE_FAILED, th);
    }

    private void finish(byte state, Throwable error) {
        ArrayList waiting;
        this.lock.writeLock().lock();
        try {
            this.loadState = state;
            waiting = new ArrayList(this.callbacks);
            this.callbacks.clear();
        } finally {
            this.lock.writeLock().unlock();
        }
        this.mainHandler.post(new CallbackDispatch(waiting, state, error));
    }
}
