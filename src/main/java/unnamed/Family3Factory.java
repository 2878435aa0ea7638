package unnamed;

/**
 * StringResourceTable's third factory family is StringResourceGroupB: read in the table's field
 * order, its 30 keys (players ... save_scenario) run in the holder's alphabetical order, as every
 * holder's fields do.
 */
public final class Family3Factory implements ContentSlot3 {
    public final byte index;

    public Family3Factory(byte index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return new StringResourceGroupB(index).invoke();
    }
}
