/*
 * Lifecycle observer that does one of two jobs, chosen by the kind byte given at construction.
 * Kind 0 treats the target as a GLSurfaceView array and pauses or resumes the view in slot 0 along
 * with the owner. Any other kind treats the target as a SavedStateRestarter and sets its canSave
 * flag on ON_START and clears it on ON_STOP.
 */
package unnamed;

import android.opengl.GLSurfaceView;

public final class LifecycleHook implements LifecycleObserver {

    public final byte kind;
    public final Object target;

    public LifecycleHook(Object target, byte b) {
        this.kind = b;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        byte b = this.kind;
        Object target = this.target;
        switch (b) {
            case 0:
                // Only slot 0 is read, and it is read each time an event arrives, so a view placed
                // there after registration is still seen; a null slot is skipped.
                GLSurfaceView[] views = (GLSurfaceView[]) target;
                switch (event) {
                    case ON_PAUSE: {
                        GLSurfaceView view = views[0];
                        if (view != null) {
                            view.onPause();
                        }
                        return;
                    }
                    case ON_RESUME: {
                        GLSurfaceView view = views[0];
                        if (view != null) {
                            view.onResume();
                        }
                        return;
                    }
                    // Any event other than ON_PAUSE and ON_RESUME leaves the view untouched.
                    default:
                        return;
                }
            default:
                // This cast runs for any kind other than 0, so a wrong target type fails with a
                // ClassCastException only when the first event arrives.
                SavedStateRestarter restarter = (SavedStateRestarter) target;
                LifecycleEvent var = LifecycleEvent.ON_START;
                if (event != var) {
                    if (event != LifecycleEvent.ON_STOP) {
                        return;
                    }
                    restarter.canSave = false;
                    return;
                }
                restarter.canSave = true;
                return;
        }
    }
}
