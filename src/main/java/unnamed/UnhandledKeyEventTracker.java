package unnamed;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Per-view record, kept in the view's tag_unhandled_key_event_manager tag, of which view captured
 * each key code and of the last key event dispatched, so one event is handled only once (below
 * API 28, where the platform has no unhandled-key listeners).
 */
public final class UnhandledKeyEventTracker {
    /**
     * Views that have unhandled-key listeners registered, held weakly through their references.
     */
    public static final ArrayList<WeakReference<View>> viewsWithListeners = new ArrayList<>();

    public WeakHashMap<View, Boolean> listenerViews;
    /**
     * Key code to the view that captured the key's down event.
     */
    public SparseArray<WeakReference<View>> capturedKeys;
    public WeakReference<android.view.KeyEvent> lastDispatchedEvent;
}
