package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Finding where vehicles go. A route is the list of station ids a vehicle calls at in turn; paths
 * are found breadth-first over the cells a vehicle can use: connected track for trains, roads for
 * road vehicles, water for ships.
 */
public final class Routing {
    // Vehicle kinds as the fleet code numbers them.
    static final int TRAIN = 0;
    static final int SHIP = 1;
    static final int TRUCK = 2;
    static final int BUS = 3;

    private Routing() {
    }

    /**
     * The cell a vehicle stands on: a train's head (the last step of its path) or its depot, a road
     * vehicle's cell or its depot, a ship's cell.
     */
    static int cellOf(WorldMap world, Vehicle vehicle) {
        if (vehicle instanceof TrainConsist) {
            TrainConsist train = (TrainConsist) vehicle;
            if (train.inDepot || train.segments.isEmpty()) {
                Depot depot = (Depot) CollectionUtils.getOrNull(train.zoneId >= 0 ? train.zoneId : train.fallbackIndex, world.depots);
                return depot != null ? depot.cell : 0;
            }
            return Registry.cellOf(((Number) CollectionUtils.last(train.segments)).intValue());
        }
        if (vehicle instanceof ItemMeasureState) {
            ItemMeasureState road = (ItemMeasureState) vehicle;
            if (road.inDepot) {
                Depot depot = (Depot) CollectionUtils.getOrNull(road.defaultSize, world.depots);
                return depot != null ? depot.cell : 0;
            }
            return road.position >>> 4;
        }
        return ((Track) vehicle).position >>> 4;
    }

    /** The cells next to cell a vehicle of kind can move on to. */
    static int[] neighbours(WorldMap world, int kind, int cell) {
        int width = world.config.width;
        int x = cell % width;
        int y = cell / width;
        int[] result = new int[4];
        int count = 0;
        for (int side = 0; side < 4; side++) {
            int nx = x + WorldRules.DX[side];
            int ny = y + WorldRules.DY[side];
            if (!world.isStrictlyInBounds(nx, ny)) {
                continue;
            }
            int next = world.toIndex(nx, ny);
            boolean open;
            if (kind == TRAIN) {
                open = leadsOut(world.trackBits[cell], side) && leadsOut(world.trackBits[next], side ^ 1);
            } else if (kind == SHIP) {
                open = world.isEmptyBlock(nx, ny);
            } else {
                open = (world.roads[cell] & 1 << side) != 0 && (world.roads[next] & 1 << (side ^ 1)) != 0;
            }
            if (open) {
                result[count++] = next;
            }
        }
        return Arrays.copyOf(result, count);
    }

    static boolean leadsOut(int bits, int side) {
        for (int piece : TrackPaths.DIRECTIONS) {
            if ((bits & piece) != 0 && TrackPaths.touches(piece, side)) {
                return true;
            }
        }
        return false;
    }

    /** The shortest path of cells from one cell to any of the targets, both ends included; null if none. */
    public static int[] findPath(WorldMap world, int kind, int from, java.util.Set targets) {
        int cells = world.config.width * world.config.height;
        int[] parent = new int[cells];
        Arrays.fill(parent, -2);
        ArrayDeque queue = new ArrayDeque();
        parent[from] = -1;
        queue.addLast(from);
        while (!queue.isEmpty()) {
            int cell = (Integer) queue.removeFirst();
            if (targets.contains(cell)) {
                int length = 0;
                for (int at = cell; at != -1; at = parent[at]) {
                    length++;
                }
                int[] path = new int[length];
                for (int at = cell; at != -1; at = parent[at]) {
                    path[--length] = at;
                }
                return path;
            }
            for (int next : neighbours(world, kind, cell)) {
                if (parent[next] == -2) {
                    parent[next] = cell;
                    queue.addLast(next);
                }
            }
        }
        return null;
    }

    /** The cells of a station a vehicle of kind stops at: track cells for trains, the sign cell's neighbours otherwise. */
    static java.util.HashSet stopCells(WorldMap world, int kind, Station station) {
        java.util.HashSet cells = new java.util.HashSet();
        if (kind == TRAIN) {
            cells.addAll(station.cells);
            return cells;
        }
        int cell = world.toIndex(station.x, station.y);
        cells.add(cell);
        for (int side = 0; side < 4; side++) {
            int nx = station.x + WorldRules.DX[side];
            int ny = station.y + WorldRules.DY[side];
            if (world.isStrictlyInBounds(nx, ny)) {
                cells.add(world.toIndex(nx, ny));
            }
        }
        return cells;
    }

    /**
     * The route a new vehicle sets out on: the orders it was bought with (its line's, when the
     * purchase asked for a route: VehicleRules.autoAssign), or null when it has none: it then waits
     * stopped in its depot until its orders are given and it is started.
     */
    public static ArrayList routeFor(WorldMap world, Vehicle vehicle) {
        return vehicle.getOrders().isEmpty() ? null : new ArrayList(vehicle.getOrders());
    }

    /**
     * Gives vehicle the route as its orders, unless it has orders already and keep is set; with
     * orders it is started, and its rules take it out of the depot (a ship sails from the water in
     * front of its yard). A null route leaves the vehicle stopped in the depot.
     */
    public static void assign(ArrayList route, Vehicle vehicle, WorldMap world, boolean keep) {
        ArrayList orders = vehicle.getOrders();
        if (route != null && !(keep && !orders.isEmpty())) {
            orders.clear();
            orders.addAll(route);
            vehicle.setOrder(0);
        }
        if (!orders.isEmpty()) {
            vehicle.setStopped(false);
            if (vehicle instanceof Track) {
                ((Track) vehicle).inDepot = false;
            }
            ordersChanged(world, vehicle);
        }
    }

    /** A new train: it keeps any orders it got, else waits in its depot (Routing.routeFor). */
    public static void assignTrain(WorldMap world, TrainConsist train) {
        if (train.orderQueue.isEmpty()) {
            assign(routeFor(world, train), train, world, false);
        } else {
            assign(null, train, world, true);
        }
    }

    /**
     * The vehicle forgets the path it followed, so its rules search a new one to its current
     * order: a train on its next step (TrainLogic), a road vehicle with its plan reset.
     */
    static void ordersChanged(WorldMap world, Vehicle vehicle) {
        if (vehicle instanceof TrainConsist) {
            TrainLogic.clearPath(world, (TrainConsist) vehicle);
            TrainLogic.requestRepath(world, (TrainConsist) vehicle);
        } else if (vehicle instanceof ItemMeasureState) {
            ((ItemMeasureState) vehicle).savedPath = null;
            PatternUtils.resetPlan(world, (ItemMeasureState) vehicle);
        } else {
            ((Track) vehicle).savedPath = null;
        }
    }

    /**
     * The company's network changed: its trains (or only the one with id vehicle, when not -1)
     * search their paths again.
     */
    public static void refresh(int slot, int vehicle, WorldMap world) {
        for (Object entry : world.trains) {
            if (!(entry instanceof TrainConsist)) {
                continue;
            }
            TrainConsist train = (TrainConsist) entry;
            if (train.getOwner() == slot && (vehicle == -1 || train.trainId == vehicle) && !train.inDepot) {
                ordersChanged(world, train);
            }
        }
    }

    /**
     * New orders for one of the company's vehicles: every stop must be a station it owns, two stops
     * in a row may not be the same, and at most 32 are taken. The vehicle then looks for its way.
     */
    public static void handle(WorldMap world, StreamState company, RouteAction route) {
        if (route.kind < 0 || route.kind > 3 || route.stations.size() > 32) {
            return;
        }
        Object entry = CollectionUtils.getOrNull(route.vehicle, VehicleRules.fleet(world, route.kind));
        if (!(entry instanceof Vehicle) || ((Vehicle) entry).getOwner() != company.channelIndex) {
            return;
        }
        Vehicle vehicle = (Vehicle) entry;
        ArrayList stops = new ArrayList();
        for (Object id2 : route.stations) {
            int id = ((Number) id2).intValue();
            Station station = (Station) CollectionUtils.getOrNull(id, world.stations);
            if (station == null || station.owner != company.channelIndex || (!stops.isEmpty() && ((Number) CollectionUtils.last(stops)).intValue() == id)) {
                return;
            }
            stops.add(id);
        }
        int[] args = new int[stops.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = ((Number) stops.get(i)).intValue();
        }
        if (vehicle instanceof ItemMeasureState) {
            // A road vehicle's group all take the orders (AgentMovement's command 1).
            FleetRules.command(world, company, (ItemMeasureState) vehicle, 1, args);
            return;
        }
        if (vehicle instanceof TrainConsist) {
            // A train takes them as the trains' command 1 (TrainLogic.handleCommand).
            TrainLogic.handleCommand(world, company, new Command48(company.channelIndex, ((TrainConsist) vehicle).trainId, 1, args));
            return;
        }
        ArrayList orders = vehicle.getOrders();
        orders.clear();
        orders.addAll(stops);
        vehicle.setOrder(0);
        ordersChanged(world, vehicle);
    }
}
