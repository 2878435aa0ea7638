package unnamed;

/**
 * Hands every event to the listener unchanged, with no filtering.
 */
public final class ForwardingListener extends BaseNode implements StateListener {
    public final ComposableLambda0 $listener;

    public ForwardingListener(ComposableLambda0 listener) {
        this.$listener = listener;
    }

    @Override
    public final void onEvent(ValueListener value) {
        this.$listener.invoke(value);
    }
}
