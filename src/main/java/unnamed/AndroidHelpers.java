package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Android and context helpers under the name these callers use: a handler whose messages the view
 * system's sync barriers do not hold back, and the sum of two coroutine contexts.
 */
public final class AndroidHelpers {
    private AndroidHelpers() {
    }

    public static Handler createHandler(Looper looper) {
        return Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(looper) : new Handler(looper);
    }

    public static CoroutineContext plusContext(CoroutineContext context, CoroutineContext other) {
        return CombinedContext.plus(context, other);
    }
}
