/*
 * Executor that runs a submitted task during the activity's next draw pass. execute stores the
 * task and triggers a redraw of the decor view, or, while the draw listener is not attached, posts
 * a handler on the next animation frame. onDraw runs the stored task. It detaches once the
 * activity's DrawnReporter shows reported, or once the deadline passes with nothing pending, by
 * posting itself so that run removes the listener outside the draw callback.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import com.rm.interchange.MainActivity;

import java.util.concurrent.Executor;

public final class DrawSyncExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final MainActivity activity;
    public Runnable pendingTask;
    public boolean listenerAttached;
    public final long deadline;

    public DrawSyncExecutor(MainActivity activity) {
        this.activity = activity;
        // Idle draws stop being watched ten seconds after creation
        deadline = SystemClock.uptimeMillis() + 10000L;
    }

    public final void attachDrawListener(View view) {
        if (!listenerAttached) {
            listenerAttached = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable task) {
        // Throws NullPointerException at once on a null task. Only one task is held, so a second
        // call before the next draw replaces the first.
        task.getClass();
        this.pendingTask = task;
        View decorView = activity.getWindow().getDecorView();
        decorView.getClass();
        if (listenerAttached) {
            // invalidate is called only on the main thread; other threads use postInvalidate.
            if (CollectionUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
                return;
            }
            decorView.postInvalidate();
            return;
        }
        decorView.postOnAnimation(new OnBackPressedHandler(this, (byte) 5));
    }

    @Override
    public final void onDraw() {
        Runnable task = this.pendingTask;
        if (task != null) {
            task.run();
            this.pendingTask = null;
            DrawnReporter reporter = (DrawnReporter) activity.drawnReporter.getValue();
            boolean reported;
            synchronized (reporter.lock) {
                reported = reporter.reported;
            }
            if (reported) {
                // Cleared before posting, so a later execute takes the postOnAnimation path again
                // instead of relying on this listener.
                listenerAttached = false;
                activity.getWindow().getDecorView().post(this);
                return;
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            listenerAttached = false;
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
