/*
 * A deferred step that calls handler with code 7 and an array holding itemId, the state's id and a
 * converted level. Kind 0 passes level minus one and any other kind level plus one, each through
 * TransitRenderer.toLargeUnits. It returns Unit.INSTANCE.
 */
package unnamed;

public final class StepTask implements ContentSlot3 {
    public final byte kind;
    public final ComposeFunction handler;
    public final int itemId;
    public final StateMachine state;
    public final int level;

    public StepTask(ComposeFunction handler, int itemId, StateMachine state, int level, byte kind) {
        this.kind = kind;
        this.handler = handler;
        this.itemId = itemId;
        this.state = state;
        this.level = level;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The level is changed before conversion, so level 5 passes toLargeUnits(4).
                this.handler.invoke(7, new int[]{this.itemId, this.state.id, TransitRenderer.toLargeUnits(this.level - 1)});
                return Unit.INSTANCE;
            default:
                this.handler.invoke(7, new int[]{this.itemId, this.state.id, TransitRenderer.toLargeUnits(this.level + 1)});
                return Unit.INSTANCE;
        }
    }
}
