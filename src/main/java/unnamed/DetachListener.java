/*
 * Runs cleanup once a view leaves its window. On detach the listener first unregisters itself, so
 * later detaches do not repeat the cleanup, and then calls x() on the held disposable.
 */
package unnamed;

import android.view.View;

public final class DetachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final mo1 disposable;

    public DetachListener(View view, mo1 disposable) {
        this.view = view;
        this.disposable = disposable;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {}

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.view.removeOnAttachStateChangeListener(this);
        this.disposable.x();
    }
}
