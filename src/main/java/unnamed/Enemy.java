package unnamed;

/**
 * A ship as the fleet screens show it, on cell (x, y).
 */
public final class Enemy extends FleetRow {
    public Enemy(Track ship, int x, int y) {
        super(ship.routeId, ship.groupIndex, ship.label, ship.groupId, stationsOf(ship.orders), x, y, !ship.isStopped);
        this.inDepot = ship.inDepot;
    }
}
