package unnamed;

/**
 * A one-argument callback (a selector, a sink of events, a placement block). Some implementations
 * write apply, callers use either name: each of the two runs the other unless overridden.
 */
public interface Channel extends Command {
    @Override
    default Object invoke(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return invoke(value);
    }

    /** Sends one event to the sink: the same as invoke. */
    default Object send(Object value) {
        return invoke(value);
    }
}
