package unnamed;

/**
 * A state whose value never changes, for an outcome already known when it is asked for (the
 * emoji font already loaded, or failed).
 */
public final class ConstantState implements ReadableState {
    public final boolean value;

    public ConstantState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
