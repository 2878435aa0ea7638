package unnamed;

/**
 * The wait counter's buttons in StopOrderControls: give onOrderChange the order word with its
 * counter (bits 20..27) one less (kind 6) or one more (kind 7), kept within 0..255.
 */
public final class IntPairCallbackLambda implements ContentSlot3 {
    public final Command onOrderChange;
    public final int order;
    public final int counter;
    public final byte kind;

    public IntPairCallbackLambda(Command onOrderChange, int order, int counter, byte kind) {
        this.onOrderChange = onOrderChange;
        this.order = order;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int next = Math.max(0, Math.min(255, this.kind == 6 ? this.counter - 1 : this.counter + 1));
        this.onOrderChange.invoke(Integer.valueOf(this.order & ~0x0ff00000 | next << 20));
        return Unit.INSTANCE;
    }
}
