package unnamed;

/**
 * A ship as the fleet screens show it.
 */
public final class Enemy extends FleetRow {
    public Enemy(Ship ship) {
        super(ship.id, ship.owner, ship.name, -1, stationsOf(ship.orders), ship.x, ship.y, !ship.stopped);
    }
}
