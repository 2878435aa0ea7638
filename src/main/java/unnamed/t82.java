package unnamed;

/**
 * String holder 6 of the tables under its short name: StringResourceTable (keys around players to
 * sell), whose field suffixes keep the holder's short field names. The screens read i0 as the
 * remove button's label of an order row, beside move_up and move_down: remove_stop.
 */
public final class t82 {
    private t82() {
    }

    public static final ResourceAccessor2 i0 = StringResourceTable.family3AccessorI0; // remove_stop
}
