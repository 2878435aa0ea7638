package unnamed;

/**
 * A control's callback in StopOrderControls: gives onOrderChange the order word changed by the
 * control's value. It holds the word as it was drawn, so the new word keeps the other bits.
 * Kind 4: the depot mode (bits 16..17); 5: the load flag (none, bit 16 full load, bit 30 full load
 * any, bit 19 no loading); 6: the train's unload flag (none, bit 17 unload all, bit 18 transfer);
 * 7: the train's go-via checkbox (bit 28); 3: the skip-if-nothing checkbox (bit 29).
 */
public final class IntCallbackLambda implements Command {
    public final Command onOrderChange;
    public final int order;
    public final byte kind;

    public IntCallbackLambda(Command onOrderChange, int order, byte kind) {
        this.onOrderChange = onOrderChange;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int word;
        switch (this.kind) {
            case 3:
                word = ((Boolean) value) ? this.order | 0x20000000 : this.order & ~0x20000000;
                break;
            case 4:
                word = this.order & ~0x30000 | (((Number) value).intValue() & 3) << 16;
                break;
            case 5:
                // The selector's values are the flags themselves (RouteComposables.primaryFlags).
                word = this.order & ~(0x10000 | 0x40000000 | 0x80000) | ((Number) value).intValue();
                break;
            case 6:
                word = this.order & ~(0x20000 | 0x40000) | ((Number) value).intValue();
                break;
            default:
                word = ((Boolean) value) ? this.order | 0x10000000 : this.order & ~0x10000000;
                break;
        }
        this.onOrderChange.invoke(Integer.valueOf(word));
        return Unit.INSTANCE;
    }
}
