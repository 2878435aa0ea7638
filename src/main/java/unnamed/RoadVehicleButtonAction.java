package unnamed;

/**
 * A button of a road vehicle's card: hands onSelect the road vehicle command (Command15) of its
 * tag for the company index and the vehicle: 0 renew in its garage (code 8), 1 remove, that is sell
 * in its garage (code 4), 3 start or stop (code 0), 4 go to or cancel the garage trip (code 2), 5
 * turn around (code 3).
 */
public final class RoadVehicleButtonAction implements aa0 {
    public final la0 onSelect;
    public final int index;
    public final RoadVehicleInfo vehicle;
    public final byte tag;

    public RoadVehicleButtonAction(la0 onSelect, int index, RoadVehicleInfo vehicle, byte tag) {
        this.onSelect = onSelect;
        this.index = index;
        this.vehicle = vehicle;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        int code;
        switch (this.tag) {
            case 0:
                code = 8;
                break;
            case 1:
                code = 4;
                break;
            case 3:
                code = 0;
                break;
            case 4:
                code = 2;
                break;
            case 5:
                code = 3;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        this.onSelect.invoke(new Command15(this.index, this.vehicle.vehicleId, code, new int[0]));
        return Unit.INSTANCE;
    }
}
