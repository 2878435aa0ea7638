/*
 * Defers submitted work until the activity's decor view next draws, and runs it from an
 * OnDrawListener. execute stores the command and forces a redraw, and onDraw runs it. The listener
 * is detached once the activity's draw reporter has reported, or once ten seconds pass with
 * nothing pending.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import com.rm.interchange.MainActivity;

import java.util.concurrent.Executor;

public final class FrameDeferrer implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final MainActivity activity;

    public final long deadline;
    public boolean listening;
    public Runnable pending;

    public FrameDeferrer(final MainActivity activity) {
        this.activity = activity;
        // The deadline is ten seconds after construction, on the uptime clock.
        this.deadline = (SystemClock.uptimeMillis() + 10000L);
    }

    public final void attachTo(final View view) {
        if (listening) {
            return;
        }
        listening = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public final void execute(final Runnable command) {
        // getClass() makes a null command fail here with a NullPointerException.
        command.getClass();
        // Only one command is held, so a second execute before the next draw replaces the first.
        pending = (command);
        View decorView = activity.getWindow().getDecorView();
        decorView.getClass();
        if (listening) {
            // invalidate must run on the main thread, so other threads call postInvalidate.
            if (!ComposeUtils3.objectsEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.postInvalidate();
                return;
            }
            decorView.invalidate();
        } else {
            decorView.postOnAnimation(new TaskRunner(this, (byte) 5));
            return;
        }
    }

    @Override
    public final void onDraw() {
        Runnable task = this.pending;
        if (task != null) {
            task.run();
            this.pending = null;
            DrawReporter reporter = (DrawReporter) activity.drawReporter.getValue();
            boolean reported;
            synchronized (reporter.lock) {
                reported = reporter.reported;
            }
            if (reported) {
                this.listening = false;
                // Removal is posted rather than done here because ViewTreeObserver rejects
                // removing an OnDrawListener while draw listeners are being dispatched.
                activity.getWindow().getDecorView().post(this);
                return;
            }
        } else if (SystemClock.uptimeMillis() > this.deadline) {
            this.listening = false;
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
