package unnamed;

/**
 * Each call handles one event and returns an int result to the caller.
 */
public interface EventProcessor {
    int process(final EventSource source, final long value, final int mode, final EventTarget target);
}
