package unnamed;

import java.util.ArrayList;

/**
 * The ships' rules under the names the tick loop calls them by (it runs the vehicle kinds in
 * their kind order: trains, road vehicles, ships, aircraft): ships sail every tick and, every 64
 * ticks, age, wear and break down, and are serviced at a shipyard. A train passing a waypoint of
 * its orders notes the time here too, as the ships note their calls.
 */
public final class Industries {
    // Sub-steps in a cell: a ship of top speed 32 crosses a cell in 8 ticks.
    static final int CELL_STEPS = 256;
    // A point of reliability (100 of condition) lost every 8 days of age; a breakdown's chance is
    // (100 - reliability) in 2000.
    static final int WEAR_DAYS = 8;
    static final int BREAKDOWN_ODDS = 2000;

    private Industries() {
    }

    /**
     * Each ship under way (not stopped, broken or in its shipyard) sails towards the station of
     * its current order, a cell at a time over water along the way Routing.findPath finds to the
     * station's side (kept as its saved path); once beside it, it takes the next order. With no
     * way over water it waits a day before it looks again. Ships are the save's Track: position
     * is cell << 4, progress the sub-steps within the cell.
     */
    public static void tick(WorldMap world) {
        int width = world.config.width;
        for (Object entry : world.ships) {
            if (!(entry instanceof Track)) {
                continue;
            }
            Track ship = (Track) entry;
            CatalogEntry model = (CatalogEntry) CollectionUtils.getOrNull(ship.itemId, world.callbacks.catalog);
            ArrayList orders = ship.orders;
            if (ship.isStopped || ship.brokenDown || ship.inDepot || orders.isEmpty() || model == null || model.speed <= 0) {
                ship.speed = 0;
                continue;
            }
            if (ship.waitTicks > 0) {
                ship.waitTicks--;
                ship.speed = 0;
                continue;
            }
            // Under way a ship sails at its model's top speed.
            ship.speed = model.speed;
            int order = Math.floorMod(ship.order, orders.size());
            Station station = (Station) CollectionUtils.getOrNull(((Number) orders.get(order)).intValue(), world.stations);
            if (station == null) {
                ship.order = order + 1;
                ship.savedPath = null;
                continue;
            }
            ship.destination = world.toIndex(station.x, station.y);
            ship.progress += ship.speed;
            while (ship.progress >= CELL_STEPS) {
                ship.progress -= CELL_STEPS;
                int cell = ship.position >>> 4;
                int x = cell % width;
                int y = cell / width;
                if (Math.abs(station.x - x) <= 1 && Math.abs(station.y - y) <= 1) {
                    // Alongside: the call is made and the next order begins.
                    ship.order = (order + 1) % orders.size();
                    ship.progress = 0;
                    ship.savedPath = null;
                    break;
                }
                int[] path = ship.savedPath;
                if (path == null || ship.savedIndex < 1 || ship.savedIndex >= path.length || path[ship.savedIndex - 1] != cell) {
                    path = Routing.findPath(world, Routing.SHIP, cell, Routing.stopCells(world, Routing.SHIP, station));
                    if (path == null || path.length < 2) {
                        // No way over water: the ship waits for its orders or the water to change.
                        ship.savedPath = null;
                        ship.progress = 0;
                        ship.speed = 0;
                        ship.waitTicks = 64;
                        break;
                    }
                    ship.savedPath = path;
                    ship.savedIndex = 1;
                }
                int next = path[ship.savedIndex++];
                ship.heading = headingOf(Integer.signum(next % width - x), Integer.signum(next / width - y));
                ship.position = next << 4;
                ship.lastMoved = world.tickCounter;
            }
        }
    }

    /**
     * A day of the ships: every WEAR_DAYS days of age they lose a point of reliability and may
     * break down (a broken one is mended the next day); a ship kept stopped wears no more.
     */
    public static void periodicUpdate(WorldMap world) {
        int day = world.getDay();
        for (Object entry : world.ships) {
            if (!(entry instanceof Track)) {
                continue;
            }
            Track ship = (Track) entry;
            if (ship.brokenDown) {
                ship.brokenDown = false;
                continue;
            }
            if (ship.isStopped || ship.inDepot) {
                continue;
            }
            if ((day - ship.boughtDay) % WEAR_DAYS == 0 && ship.condition > 0) {
                ship.condition = Math.max(ship.condition - 100, 0);
            }
            if (world.random.nextInt(BREAKDOWN_ODDS) < 100 - ship.condition / 100) {
                ship.brokenDown = true;
                ship.breakdowns++;
            }
        }
    }

    /** Ships sent for service that stand in their shipyard come out as good as new. */
    public static void periodicFinish(WorldMap world) {
        for (Object entry : world.ships) {
            if (entry instanceof Track) {
                Track ship = (Track) entry;
                if (ship.needsService && ship.inDepot) {
                    ship.condition = ship.getItem().reliability * 100;
                    ship.breakdowns = 0;
                    ship.needsService = false;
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
