package unnamed;

/**
 * The two-argument lambdas of the save reader, chosen by kind: 13 to 16 give a ship, an aircraft,
 * a train or a road vehicle of an old save the unit number it is numbered with
 * (SortUtils.copyOfIndexedProvider).
 */
public final class v00 implements ComposeFunction {
    public final byte kind;

    public v00(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object vehicle, Object number) {
        int unitNumber = ((Number) number).intValue();
        switch (this.kind) {
            case 13:
                ((Track) vehicle).unitNumber = unitNumber;
                break;
            case 14:
                ((Aircraft) vehicle).unitNumber = unitNumber;
                break;
            case 15:
                ((TrainConsist) vehicle).unitNumber = unitNumber;
                break;
            default:
                ((ItemMeasureState) vehicle).unitNumber = unitNumber;
                break;
        }
        return Unit.INSTANCE;
    }
}
