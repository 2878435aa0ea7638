package unnamed;

import java.util.ArrayList;

/**
 * Installs and restores the CoroutineMarker elements of a context around a resume; kotlinx's
 * ThreadContextElements put in by Kotlin code are installed the same way.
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
        final ArrayList<Object> markers = new ArrayList<>();
        final ArrayList<Object> oldValues = new ArrayList<>();
    }

    private static ArrayList<Object> markersOf(CoroutineContext context) {
        ArrayList<Object> markers = new ArrayList<>();
        context.fold(null, (acc, element) -> {
            if (element instanceof CoroutineMarker || element instanceof kotlinx.coroutines.ThreadContextElement) {
                markers.add(element);
            }
            return acc;
        });
        return markers;
    }

    @SuppressWarnings("unchecked")
    private static Object update(Object marker, CoroutineContext context) {
        if (marker instanceof CoroutineMarker) {
            return ((CoroutineMarker) marker).updateThreadContext(context);
        }
        return ((kotlinx.coroutines.ThreadContextElement<Object>) marker).updateThreadContext(context);
    }

    @SuppressWarnings("unchecked")
    private static void restore(Object marker, CoroutineContext context, Object oldState) {
        if (marker instanceof CoroutineMarker) {
            ((CoroutineMarker) marker).restoreThreadContext(context, oldState);
        } else {
            ((kotlinx.coroutines.ThreadContextElement<Object>) marker).restoreThreadContext(context, oldState);
        }
    }

    /**
     * What updateThreadContext needs to know ahead: the single marker of the context, or the
     * number of its markers (0 when it has none).
     */
    public static Object captureState(CoroutineContext context) {
        ArrayList<Object> markers = markersOf(context);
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
            for (Object marker : markersOf(context)) {
                state.oldValues.add(update(marker, context));
                state.markers.add(marker);
            }
            return state;
        }
        return update(countOrElement, context);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState == NO_THREAD_ELEMENTS) {
            return;
        }
        if (oldState instanceof State) {
            State state = (State) oldState;
            // Restored in reverse, so nested markers unwind as they were set.
            for (int i = state.markers.size() - 1; i >= 0; i--) {
                restore(state.markers.get(i), context, state.oldValues.get(i));
            }
            return;
        }
        restore(markersOf(context).get(0), context, oldState);
    }

    public static String toDebugString(Object continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        return continuation + "@" + Integer.toHexString(System.identityHashCode(continuation));
    }
}
