package unnamed;

/**
 * The ships' rules under the names the tick loop calls them by (it runs the vehicle kinds in
 * their kind order: trains, road vehicles, ships, aircraft): ships sail every tick and, every 64
 * ticks, age, wear and break down, and are serviced at a shipyard. A train passing a waypoint of
 * its orders notes the time here too, as the ships note their calls.
 */
public final class Industries {
    // Sub-steps in a cell: a ship of top speed 32 crosses a cell in 8 ticks.
    static final int CELL_STEPS = 256;
    // Reliability (0..100) lost every 8 days of age; a breakdown's chance is (100 - it) in 2000.
    static final int WEAR_DAYS = 8;
    static final int BREAKDOWN_ODDS = 2000;

    private Industries() {
    }

    /**
     * Each ship under way (not stopped, broken or in its shipyard) sails towards the station of
     * its current order, a cell at a time over water; once beside it, it takes the next order.
     */
    public static void tick(WorldMap world) {
        for (Object entry : world.ships) {
            if (!(entry instanceof Ship)) {
                continue;
            }
            Ship ship = (Ship) entry;
            CatalogEntry model = (CatalogEntry) CollectionUtils.getOrNull(ship.model, world.callbacks.catalog);
            if (ship.stopped || ship.broken || ship.inDepot || ship.orders.isEmpty() || model == null || model.speed <= 0) {
                ship.speed = 0;
                continue;
            }
            // Under way a ship sails at its model's top speed.
            ship.speed = model.speed;
            int order = Math.floorMod(ship.currentOrder, ship.orders.size());
            Station station = (Station) CollectionUtils.getOrNull(((Number) ship.orders.get(order)).intValue(), world.stations);
            if (station == null) {
                ship.currentOrder = order + 1;
                continue;
            }
            ship.progress += ship.speed;
            while (ship.progress >= CELL_STEPS) {
                ship.progress -= CELL_STEPS;
                int dx = Integer.signum(station.x - ship.x);
                int dy = Integer.signum(station.y - ship.y);
                if (Math.abs(station.x - ship.x) <= 1 && Math.abs(station.y - ship.y) <= 1) {
                    // Alongside: the call is made and the next order begins.
                    ship.currentOrder = (order + 1) % ship.orders.size();
                    ship.progress = 0;
                    break;
                }
                int nx = ship.x + dx;
                int ny = ship.y + dy;
                if (!world.isStrictlyInBounds(nx, ny) || !world.isWater(nx, ny)) {
                    // Land ahead: the ship waits for its orders to change.
                    ship.progress = 0;
                    break;
                }
                ship.heading = headingOf(dx, dy);
                ship.x = nx;
                ship.y = ny;
                ship.odometer++;
            }
        }
    }

    /**
     * A day of the ships: they age, lose reliability every WEAR_DAYS days and may break down (a
     * broken one is mended the next day); a ship kept stopped wears no more.
     */
    public static void periodicUpdate(WorldMap world) {
        for (Object entry : world.ships) {
            if (!(entry instanceof Ship)) {
                continue;
            }
            Ship ship = (Ship) entry;
            ship.age++;
            if (ship.broken) {
                ship.broken = false;
                continue;
            }
            if (ship.stopped || ship.inDepot) {
                continue;
            }
            if (ship.age % WEAR_DAYS == 0 && ship.reliability > 0) {
                ship.reliability--;
            }
            if (world.random.nextInt(BREAKDOWN_ODDS) < 100 - ship.reliability) {
                ship.broken = true;
                ship.breakdowns++;
            }
        }
    }

    /** Ships sent for service that stand in their shipyard come out as good as new. */
    public static void periodicFinish(WorldMap world) {
        for (Object entry : world.ships) {
            if (entry instanceof Ship) {
                Ship ship = (Ship) entry;
                if (ship.servicing && ship.inDepot) {
                    ship.reliability = 100;
                    ship.breakdowns = 0;
                    ship.servicing = false;
                }
            }
        }
    }

    /** A consist passes a waypoint of its orders: the time is noted as its last call. */
    public static void arriveAtWaypoint(WorldMap world, TrainConsist consist) {
        consist.arrivalTime = world.tickCounter;
    }

    /** The heading (0..7) of the step (dx, dy), as the airport rules number theirs (dirX, dirY). */
    static int headingOf(int dx, int dy) {
        for (int heading = 0; heading < 8; heading++) {
            if (AirportTraffic.dirX[heading] == dx && AirportTraffic.dirY[heading] == dy) {
                return heading;
            }
        }
        return 0;
    }
}
