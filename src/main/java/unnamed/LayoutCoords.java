package unnamed;

/**
 * A tap on a row of the stop page's calling vehicles (StopDetailsContent): hands onOpen the row's
 * fleet (kinds 13 to 16: trains, road vehicles, ships, aircraft) and the row.
 */
public final class LayoutCoords implements ContentSlot3 {
    public final ComposeFunction onOpen;
    public final Object row;
    public final byte kind;

    public LayoutCoords(ComposeFunction onOpen, Object row, byte kind) {
        this.onOpen = onOpen;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 13:
            case 14:
            case 15:
            case 16:
                return this.onOpen.invoke(Integer.valueOf(this.kind - 13), this.row);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
