package unnamed;

/**
 * The move buttons of an order in StopOrderControls: hand onMove the order's place and the place it
 * moves to, as a Pair2 of Integers: one up (kinds 8 and 10, a stop's and a depot's) or one down
 * (kinds 9 and 11).
 */
public final class IndexCallbackLambda implements ContentSlot3 {
    public final Command onMove;
    public final int index;
    public final byte kind;

    public IndexCallbackLambda(Command onMove, int index, byte kind) {
        this.onMove = onMove;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int to = this.kind == 8 || this.kind == 10 ? this.index - 1 : this.index + 1;
        this.onMove.invoke(new Pair2(Integer.valueOf(this.index), Integer.valueOf(to)));
        return Unit.INSTANCE;
    }
}
