/*
 * Backports unhandled-key-event routing for platforms below API 28 and installs accessibility
 * delegates on view groups. Key routing keeps its state in view tags: a tracker on the dispatching
 * view remembers the last event and which view captured each key code, while the capturing view
 * holds its listener list under another tag.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.rm.interchange.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class ViewCompatUtils {
    public static final int DEFAULT_VALUE;

    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        // From API 28 the platform delivers unhandled key events itself, so this path always
        // reports not handled.
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        ArrayList viewsWithListeners = UnhandledKeyEventTracker.viewsWithListeners;
        UnhandledKeyEventTracker tracker = (UnhandledKeyEventTracker) view.getTag(R.id.tag_unhandled_key_event_manager);
        Reference reference = null;
        // The tracker is created lazily on first dispatch and stored in the view's tag so later
        // events reuse it.
        if (tracker == null) {
            tracker = new UnhandledKeyEventTracker();
            tracker.listenerViews = null;
            tracker.capturedKeys = null;
            tracker.lastDispatchedEvent = null;
            view.setTag(R.id.tag_unhandled_key_event_manager, tracker);
        }
        Reference lastEvent = tracker.lastDispatchedEvent;
        // The same event is only handled once
        if (lastEvent != null && lastEvent.get() == keyEvent) {
            return false;
        }
        tracker.lastDispatchedEvent = new WeakReference<>(keyEvent);
        SparseArray capturedKeys = tracker.capturedKeys;
        if (capturedKeys == null) {
            capturedKeys = new SparseArray<>();
            tracker.capturedKeys = capturedKeys;
        }
        // On key-up (action 1) the capture entry for this key code is taken and removed, so the
        // down/up pair ends the capture.
        if (keyEvent.getAction() == 1) {
            int indexOfKey = capturedKeys.indexOfKey(keyEvent.getKeyCode());
            if (indexOfKey >= 0) {
                reference = (WeakReference) capturedKeys.valueAt(indexOfKey);
                capturedKeys.removeAt(indexOfKey);
            }
        }
        // For other actions, or when no entry was removed, the capture entry is only looked up and
        // left in place.
        if (reference == null) {
            reference = (WeakReference) capturedKeys.get(keyEvent.getKeyCode());
        }
        if (reference == null) {
            return false;
        }
        View capturingView = (View) reference.get();
        // Returns true whenever a capture entry exists, whether the last listener is dispatched
        // or its view is gone, detached or has no listeners.
        if (capturingView != null && capturingView.isAttachedToWindow()) {
            ArrayList listeners = (ArrayList) capturingView.getTag(R.id.tag_unhandled_key_listeners);
            if (listeners != null) {
                int last = listeners.size() - 1;
                if (last >= 0) {
                    // getClass throws NullPointerException if the last list entry is null; only
                    // that last listener receives the event.
                    listeners.get(last).getClass();
                    ((UnhandledKeyCallback) listeners.get(last)).onUnhandledKeyEvent(capturingView, keyEvent);
                    return true;
                }
            }
        }
        return true;
    }

    public static void attachAccessibilityDelegate(ViewGroup viewGroup, AccessibilityDelegateWrapper delegate) {
        // An importance of 0 (auto) is raised to 1 (yes) so the view is exposed to accessibility
        // services; an explicit setting is kept.
        if (viewGroup.getImportantForAccessibility() == 0) {
            viewGroup.setImportantForAccessibility(1);
        }
        viewGroup.setAccessibilityDelegate(delegate.platformDelegate);
    }

    // attachAccessibilityDelegate under the name the view adapter calls.
    public static void setAccessibilityDelegateCompat(ViewGroup viewGroup, AccessibilityDelegateWrapper delegate) {
        attachAccessibilityDelegate(viewGroup, delegate);
    }

    static {
        DEFAULT_VALUE = 0;
        new WeakHashMap();
    }
}
