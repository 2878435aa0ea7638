package unnamed;

/**
 * A toggle or the order list of a road vehicle's card: hands onSelect the road vehicle command
 * (Command15) of its tag for the company index and the vehicle: 1 autorenew (code 7), 2 seasonal
 * equipment (code 20), each given the toggle's new value; 3 the orders (code 1), given the new
 * order words.
 */
public final class RoadVehicleAction implements la0 {
    public final la0 onSelect;
    public final int index;
    public final RoadVehicleInfo vehicle;
    public final byte tag;

    public RoadVehicleAction(la0 onSelect, int index, RoadVehicleInfo vehicle, byte tag) {
        this.onSelect = onSelect;
        this.index = index;
        this.vehicle = vehicle;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.tag) {
            case 1:
                this.onSelect.invoke(new Command15(this.index, this.vehicle.vehicleId, 7, new int[0]));
                break;
            case 2:
                this.onSelect.invoke(new Command15(this.index, this.vehicle.vehicleId, 20, new int[0]));
                break;
            case 3:
                this.onSelect.invoke(new Command15(this.index, this.vehicle.vehicleId, 1, (int[]) value));
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
