package unnamed;

/**
 * What a produceState producer runs in: the produced state, which it sets, and the coroutine scope
 * of its launched effect.
 */
public final class ProduceStateScope implements MutableState, CoroutineScope {
    public final StateHolder state;
    private final CoroutineContext context;

    public ProduceStateScope(StateHolder state, CoroutineContext context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object getValue() {
        return state.getValue();
    }

    @Override
    public final void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }
}
