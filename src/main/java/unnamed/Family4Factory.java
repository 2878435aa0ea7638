package unnamed;

/**
 * StringResourceTable's fourth factory family is StringResourceSource3 (kinds 0 to 21): read in
 * the table's field order, those keys (price_aviation ... sell) run in the holder's alphabetical
 * order; its kinds 22 to 29 (send ... signal_spacing) belong to the next holder.
 */
public final class Family4Factory implements ContentSlot3 {
    public final byte type;

    public Family4Factory(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        return new StringResourceSource3(type).invoke();
    }
}
