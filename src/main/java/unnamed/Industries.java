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
     * Each ship under way (not stopped, broken or in its shipyard) sails a cell at a time over
     * water, along the way Routing.findPath finds (kept as its saved path), towards the station of
     * its current order; once beside it, it takes the next order. A ship sent for service sails to
     * the water in front of its shipyard (or another of its owner's) instead and goes in. With no
     * way over water it waits a day before it looks again. Ships are the save's Track: position
     * is cell << 4, progress the sub-steps within the cell, destination the cell it heads for.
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
            int yard = ship.needsService ? yardFront(world, ship) : -1;
            if (ship.inDepot && !ship.isStopped && !ship.needsService && !orders.isEmpty()) {
                // Started with orders, it sails from the water in front of its yard, as a road vehicle leaves its depot.
                ship.inDepot = false;
            }
            if (ship.isStopped || ship.brokenDown || ship.inDepot || (orders.isEmpty() && yard < 0) || model == null || model.speed <= 0) {
                ship.speed = 0;
                continue;
            }
            if (ship.waitTicks > 0) {
                ship.waitTicks--;
                ship.speed = 0;
                continue;
            }
            int order = orders.isEmpty() ? 0 : Math.floorMod(ship.order, orders.size());
            Station station = null;
            java.util.Set targets;
            if (yard >= 0) {
                targets = java.util.Collections.singleton(yard);
            } else {
                station = (Station) CollectionUtils.getOrNull(((Number) orders.get(order)).intValue() & 0xffff, world.stations);
                if (station == null) {
                    ship.order = order + 1;
                    ship.savedPath = null;
                    continue;
                }
                targets = Routing.stopCells(world, Routing.SHIP, station);
            }
            int destination = yard >= 0 ? yard : world.toIndex(station.x, station.y);
            if (destination != ship.destination) {
                ship.destination = destination;
                ship.savedPath = null;
            }
            // Under way a ship sails at its model's top speed.
            ship.speed = model.speed;
            ship.progress += ship.speed;
            while (ship.progress >= CELL_STEPS) {
                ship.progress -= CELL_STEPS;
                int cell = ship.position >>> 4;
                int x = cell % width;
                int y = cell / width;
                if (yard == cell) {
                    // At its yard: in it goes, to be serviced (periodicFinish).
                    ship.inDepot = true;
                    ship.speed = 0;
                    ship.progress = 0;
                    ship.savedPath = null;
                    break;
                }
                if (station != null && Math.abs(station.x - x) <= 1 && Math.abs(station.y - y) <= 1) {
                    // Alongside: the call is made and the next order begins.
                    SharedUtils.processItems(world, ship, (Piece) station, ((Number) orders.get(order)).intValue());
                    ship.order = (order + 1) % orders.size();
                    ship.progress = 0;
                    ship.savedPath = null;
                    break;
                }
                int[] path = ship.savedPath;
                if (path == null || ship.savedIndex < 1 || ship.savedIndex >= path.length || path[ship.savedIndex - 1] != cell) {
                    path = Routing.findPath(world, Routing.SHIP, cell, targets);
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
     * The water cell in front of the shipyard a ship is serviced at: its own (startOffset) when it
     * stands, else the first of its owner's; -1 when the owner has none.
     */
    static int yardFront(WorldMap world, Track ship) {
        Depot yard = (Depot) CollectionUtils.getOrNull(ship.startOffset, world.depots);
        if (yard == null || yard.owner != ship.groupIndex || yard.state != ShipRules.SHIPYARD) {
            yard = null;
            for (Object entry : world.depots) {
                Depot depot = (Depot) entry;
                if (depot != null && depot.owner == ship.groupIndex && depot.state == ShipRules.SHIPYARD) {
                    yard = depot;
                    break;
                }
            }
        }
        if (yard == null) {
            return -1;
        }
        int width = world.config.width;
        return world.toIndex(yard.cell % width + WorldRules.DX[yard.direction], yard.cell / width + WorldRules.DY[yard.direction]);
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

    /**
     * Ships sent for service that stand in their shipyard come out as good as new, and sail on
     * with their orders unless their owner stopped them.
     */
    public static void periodicFinish(WorldMap world) {
        for (Object entry : world.ships) {
            if (entry instanceof Track) {
                Track ship = (Track) entry;
                if (ship.needsService && ship.inDepot) {
                    ship.condition = ship.getItem().reliability * 100;
                    ship.breakdowns = 0;
                    ship.needsService = false;
                    ship.inDepot = ship.orders.isEmpty() || ship.isStopped;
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
