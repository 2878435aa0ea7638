package unnamed;

import java.util.ArrayList;

/**
 * Installs and restores the CoroutineMarker elements of a context around a resume.
 */
public final class ThreadContexts {
    /**
     * Returned by updateThreadContext when the context has no markers, so restore does nothing.
     */
    public static final Object NO_THREAD_ELEMENTS = new Object() {
        @Override
        public String toString() {
            return "NO_THREAD_ELEMENTS";
        }
    };

    private ThreadContexts() {
    }

    // The markers and the thread states they replaced, in the order they were installed.
    private static final class State {
        final ArrayList<CoroutineMarker> markers = new ArrayList<>();
        final ArrayList<Object> oldValues = new ArrayList<>();
    }

    private static ArrayList<CoroutineMarker> markersOf(CoroutineContext context) {
        ArrayList<CoroutineMarker> markers = new ArrayList<>();
        context.fold(null, (acc, element) -> {
            if (element instanceof CoroutineMarker) {
                markers.add((CoroutineMarker) element);
            }
            return acc;
        });
        return markers;
    }

    /**
     * What updateThreadContext needs to know ahead: the single marker of the context, or the
     * number of its markers (0 when it has none).
     */
    public static Object captureState(CoroutineContext context) {
        ArrayList<CoroutineMarker> markers = markersOf(context);
        return markers.size() == 1 ? markers.get(0) : (Object) markers.size();
    }

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        if (countOrElement == null) {
            countOrElement = captureState(context);
        }
        if (countOrElement instanceof Integer) {
            if ((Integer) countOrElement == 0) {
                return NO_THREAD_ELEMENTS;
            }
            State state = new State();
            for (CoroutineMarker marker : markersOf(context)) {
                state.oldValues.add(marker.updateThreadContext(context));
                state.markers.add(marker);
            }
            return state;
        }
        return ((CoroutineMarker) countOrElement).updateThreadContext(context);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState == NO_THREAD_ELEMENTS) {
            return;
        }
        if (oldState instanceof State) {
            State state = (State) oldState;
            // Restored in reverse, so nested markers unwind as they were set.
            for (int i = state.markers.size() - 1; i >= 0; i--) {
                state.markers.get(i).restoreThreadContext(context, state.oldValues.get(i));
            }
            return;
        }
        ArrayList<CoroutineMarker> markers = markersOf(context);
        markers.get(0).restoreThreadContext(context, oldState);
    }

    public static String toDebugString(Object continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        return continuation + "@" + Integer.toHexString(System.identityHashCode(continuation));
    }
}
