package unnamed;

/**
 * A road vehicle (bus or truck) as the fleet screens show it.
 */
public final class Player extends FleetRow {
    // True for a bus, false for a truck.
    public final boolean isBus;

    public Player(Bus bus) {
        super(bus.id, bus.owner, bus.name, -1, stationsOf(bus.orders), bus.tileX, bus.tileY, !bus.stopped);
        this.isBus = true;
    }

    public Player(Truck truck) {
        super(truck.id, truck.owner, truck.name, -1, stationsOf(truck.orders), truck.tileX, truck.tileY, !truck.stopped);
        this.isBus = false;
    }
}
