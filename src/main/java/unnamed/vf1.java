package unnamed;

/**
 * The one-argument lambdas of the save reader, chosen by kind: 14 and 20 keep an order that is not
 * broken (a vehicle's and an order template's orders); 15 to 19 and 21 to 23 read the owner and the
 * unit number of ships (15, 16), aircraft (17, 18), trains (19, 21) and road vehicles (22, 23) for
 * numbering the vehicles of old saves; 24 and 25 are the two keys transfers are sorted by.
 */
public final class vf1 implements Command {
    public final byte kind;

    public vf1(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 14:
            case 20:
                // An order with both bits of 0x90000000 set names nothing the game can go to.
                return (((Number) value).intValue() & 0x90000000) != 0x90000000;
            case 15:
                return ((Track) value).getOwnerId();
            case 16:
                return ((Track) value).unitNumber;
            case 17:
                return ((Aircraft) value).getOwnerId();
            case 18:
                return ((Aircraft) value).unitNumber;
            case 19:
                return ((TrainConsist) value).getOwner();
            case 21:
                return ((TrainConsist) value).unitNumber;
            case 22:
                return ((ItemMeasureState) value).getOwner();
            case 23:
                return ((ItemMeasureState) value).unitNumber;
            case 24:
                return ((Transfer) value).stopIndex;
            default:
                return ((Transfer) value).target;
        }
    }
}
