/*
 * Callback that, whatever its kind byte, sets the held FlagState's active field to false and
 * returns the shared UnitResult instance.
 */
package unnamed;

public final class ClearFlagAction implements ContentSlot3 {
    public final byte kind;
    public final FlagState target;

    public ClearFlagAction(FlagState stateHolder, byte kind) {
        this.kind = kind;
        this.target = stateHolder;
    }

    @Override // ContentSlot3
    public final Object invoke() {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        FlagState flagState = this.target;
        // Both branches do the same work, so a kind of 0 and any other kind give identical
        // results.
        switch (kind) {
            case 0:
                flagState.active = false;
                return unit;
            default:
                flagState.active = false;
                return unit;
        }
    }
}
