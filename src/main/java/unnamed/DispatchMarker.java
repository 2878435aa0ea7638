package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

/**
 * The ChoreographerDispatcher of each Looper thread, made on first use there; its context holds
 * the dispatcher and its frame clock.
 */
public final class DispatchMarker extends ThreadLocal<CoroutineContext> {
    public final byte kind;

    public DispatchMarker(byte kind) {
        this.kind = kind;
    }

    @Override
    protected final CoroutineContext initialValue() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("no Looper on this thread");
        }
        Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(looper) : new Handler(looper);
        ChoreographerDispatcher dispatcher = new ChoreographerDispatcher(Choreographer.getInstance(), handler);
        return dispatcher.plus(dispatcher.frameClock);
    }
}
