package unnamed;

/**
 * kind 0 reports whether the state is out of sync; any other kind returns state.compute().
 * It came as a second class named StateCheck (StateCheck.2); that name is the ready check's.
 */
public final class TransitionStateCheck implements ContentSlot3 {

    public final byte kind;
    public final StateSource state;

    public TransitionStateCheck(StateSource source, byte b) {
        this.kind = b;
        this.state = source;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        StateSource state = this.state;
        switch (b) {
            case 0:
                // True if the value differs from the current key, the counter is not
                // Long.MIN_VALUE, or enabledFlag is set.
                if (!ComposeUtils3.objectsEqual(state.valueFlow.getValue(), state.currentKey())
                        || state.counter.current() != Long.MIN_VALUE
                        || ((Boolean) state.enabledFlag.getValue()).booleanValue()) {
                    return true;
                }
                return false;
            default:
                return state.compute();
        }
    }
}
