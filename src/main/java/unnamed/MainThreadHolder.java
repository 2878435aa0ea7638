/*
 * Caches the main Looper thread's id once at class load, storing -1 when reading it throws any
 * Exception.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThreadHolder {

    static {
        long l;
        try {
            l = Looper.getMainLooper().getThread().getId();
        } catch (Exception exception) {
            l = -1L;
        }
        mainThreadId = l;
    }

    public static final long mainThreadId;
}
