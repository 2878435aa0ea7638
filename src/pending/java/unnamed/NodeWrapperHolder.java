/*
 * Wraps a command in a ComputedValueHolder, created once in the constructor, and returns that same
 * holder as this state holder's flow on every call.
 */
package unnamed;

public final class NodeWrapperHolder extends StateHolderBase {
    public final ComputedValueHolder wrapper;

    public NodeWrapperHolder(Command composableLambda) {
        super(new PresetFactory((byte) 9));
        this.wrapper = new ComputedValueHolder(composableLambda);
    }

    @Override // unnamed.StateHolderBase
    public final HeldState getStateFlow() {
        return this.wrapper;
    }
}
