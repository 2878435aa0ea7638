package unnamed;

/**
 * A road vehicle (bus or truck) as the fleet screens show it, on cell (x, y).
 */
public final class Player extends FleetRow {
    // True for a bus, false for a truck.
    public final boolean isBus;

    public Player(ItemMeasureState vehicle, boolean isBus, int x, int y) {
        super(vehicle.id, vehicle.index, vehicle.key, vehicle.groupId, stationsOf(vehicle.orders), x, y, vehicle.running);
        this.isBus = isBus;
        this.inDepot = vehicle.inDepot;
    }
}
