/*
 * Runs a DrawAction once, just before the view's next draw, and then removes itself both as a
 * pre-draw listener and as an attach-state listener. If the view detaches first, it removes both
 * registrations without running the action. On reattach it caches the view's current
 * ViewTreeObserver, because the one read in the constructor may no longer be alive.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public OneShotPreDrawListener(View view, DrawAction action) {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.action = action;
    }

    @Override
    public final boolean onPreDraw() {
        // A dead observer can no longer remove listeners, so the removal goes through the view's
        // current observer instead.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            View v = view;
            v.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        viewTreeObserver = v.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        ViewTreeObserver vto = viewTreeObserver;
        if (vto.isAlive()) {
            vto.removeOnPreDrawListener(this);
        } else {
            View target = view;
            ViewTreeObserver observer = target.getViewTreeObserver();
            observer.removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }

    public final View view;
    public final DrawAction action;
    public ViewTreeObserver viewTreeObserver;
}
