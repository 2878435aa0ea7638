package unnamed;

/**
 * Roads: building, removing and converting them, stops, garages, one-way signs and level
 * crossings. roads[cell] holds a bit per side the road leads out of (1 << side, sides 0 -x, 1 +x,
 * 2 -y, 3 +y) and, in bits 4 and 5, a one-way sign (1 towards the higher side, 2 towards the
 * lower). roadTypes[cell] is the surface, plus 4 for tram rails; roadOwners[cell] the company
 * slot, -1 for town roads.
 */
public final class RoadRules {
    static final int[] ROAD_COSTS = {40, 0, 60, 0};
    static final int SIDES = 15;
    static final int ONE_WAY = 48;
    // Surfaces: 0 dirt, 1 paved, 2 asphalt.
    static final int MAX_SURFACE = 2;
    static final int TRAM = 4;
    // Depot states: 0 train depot, 1 garage, 2 shipyard.
    static final int GARAGE = 1;
    // A salt depot's state among the depots (0 rail, 1 garage, 2 shipyard, 3 hangar).
    static final int SALT_DEPOT = 4;

    private RoadRules() {
    }

    /**
     * Road and rail may cross on cell when the rail is one straight piece at right angles to a
     * straight road and no stop stands there.
     */
    public static boolean allowsCrossing(int cell, int piece, WorldMap world) {
        int sides = world.roads[cell] & SIDES;
        if (world.roadStops.containsKey(cell)) {
            return false;
        }
        return (piece == 1 && sides == 12) || (piece == 2 && sides == 3);
    }

    /** The rail is gone from cell: its level crossing state goes too. */
    public static void removeCrossing(WorldMap world, int cell) {
        world.crossingTimers.remove(cell);
        world.crossingCache.remove(cell);
    }

    /** The cells from (sx, sy) to (ex, ey): along x first, then along y. */
    static int[] walk(WorldMap world, int sx, int sy, int ex, int ey) {
        if (!world.isStrictlyInBounds(sx, sy) || !world.isStrictlyInBounds(ex, ey)) {
            return null;
        }
        int[] cells = new int[Math.abs(ex - sx) + Math.abs(ey - sy) + 1];
        int x = sx;
        int y = sy;
        for (int i = 0; i < cells.length; i++) {
            cells[i] = world.toIndex(x, y);
            if (x != ex) {
                x += Integer.signum(ex - x);
            } else {
                y += Integer.signum(ey - y);
            }
        }
        return cells;
    }

    /** The side of a that faces the neighbouring cell b. */
    static int sideTowards(WorldMap world, int a, int b) {
        int width = world.config.width;
        int dx = b % width - a % width;
        int dy = b / width - a / width;
        return dx < 0 ? 0 : dx > 0 ? 1 : dy < 0 ? 2 : 3;
    }

    /** Road may be laid on cell by slot: dry, no building, no foreign road, rail only as a crossing. */
    static boolean canBuild(WorldMap world, int cell, int slot, int side) {
        int width = world.config.width;
        if (world.isEmptyBlock(cell % width, cell / width) || WorldRules.isOccupied(world, cell) || world.stationIndex.containsKey(cell)) {
            return false;
        }
        int owner = world.roadOwners[cell];
        if (world.roads[cell] != 0 && owner >= 0 && owner != slot) {
            return false;
        }
        int bits = world.trackBits[cell];
        // Rail only allows a road straight across it.
        return bits == 0 || (bits == 1 && (side == 2 || side == 3)) || (bits == 2 && (side == 0 || side == 1));
    }

    /**
     * Lays the company's road (or removes it, for road.remove) along the path; each new link costs
     * the road price, and new cells their land. Building stops where the money runs out or the way
     * is blocked; removal only takes the company's own road.
     */
    public static void handle(WorldMap world, StreamState company, Road road) {
        int[] cells = walk(world, road.sx, road.sy, road.ex, road.ey);
        if (cells == null || cells.length < 2) {
            return;
        }
        int slot = company.channelIndex;
        int width = world.config.width;
        long unit = WorldRules.scaledCost(world, 80L, ROAD_COSTS, 0, 12);
        for (int i = 0; i + 1 < cells.length; i++) {
            int a = cells[i];
            int b = cells[i + 1];
            int side = sideTowards(world, a, b);
            if (road.remove) {
                if (world.roadOwners[a] != slot || world.roadOwners[b] != slot || (world.roads[a] & 1 << side) == 0 || company.baseTime < unit / 4L
                        || world.roadStops.containsKey(a) || world.roadStops.containsKey(b)
                        || world.depotIndex.containsKey(a) || world.depotIndex.containsKey(b)) {
                    continue;
                }
                MapOps.spend(world, company, 0, unit / 4L);
                unlink(world, a, side);
                unlink(world, b, side ^ 1);
            } else {
                // A link already there is skipped, unless tram rails go onto it.
                if ((world.roads[a] & 1 << side) != 0 && (world.roads[b] & 1 << (side ^ 1)) != 0
                        && (!road.tram || (world.roadTypes[a] & world.roadTypes[b] & TRAM) != 0)) {
                    continue;
                }
                if (!canBuild(world, a, slot, side) || !canBuild(world, b, slot, side ^ 1)) {
                    return;
                }
                long cost = unit + (world.roads[a] == 0 ? Construction.landCost(world, a) : 0L) + (world.roads[b] == 0 ? Construction.landCost(world, b) : 0L);
                if (company.baseTime < cost) {
                    return;
                }
                MapOps.spend(world, company, 0, cost);
                link(world, a, side, slot, road);
                link(world, b, side ^ 1, slot, road);
            }
            world.markDirty(a % width, a / width);
            world.markDirty(b % width, b / width);
        }
        WorldRules.onNetworkChanged(world);
    }

    static void link(WorldMap world, int cell, int side, int slot, Road road) {
        if (world.roads[cell] == 0) {
            world.roadOwners[cell] = (byte) slot;
            world.cover[cell] = 0;
        }
        world.roads[cell] |= (byte) (1 << side);
        int type = RangeUtils.coerceIn(road.surface, 0, MAX_SURFACE);
        world.roadTypes[cell] = (byte) (Math.max(world.roadTypes[cell] & ~TRAM, type) | (road.tram ? TRAM : world.roadTypes[cell] & TRAM));
    }

    static void unlink(WorldMap world, int cell, int side) {
        world.roads[cell] &= (byte) ~(1 << side);
        if ((world.roads[cell] & SIDES) == 0) {
            world.roads[cell] = 0;
            world.roadTypes[cell] = 0;
            world.roadOwners[cell] = -1;
        }
    }

    /** Takes up all of the company's road in the rectangle, at a quarter of the road price a cell. */
    public static void handle(WorldMap world, StreamState company, RemoveAreaCommand area) {
        int[] rect = MapOps.clampRect(world, area.x0, area.y0, area.x1, area.y1);
        if (rect == null) {
            return;
        }
        int slot = company.channelIndex;
        long unit = WorldRules.scaledCost(world, 20L, ROAD_COSTS, 0, 12);
        boolean changed = false;
        for (int y = rect[1]; y <= rect[3]; y++) {
            for (int x = rect[0]; x <= rect[2]; x++) {
                int cell = world.toIndex(x, y);
                if (world.roads[cell] == 0 || world.roadOwners[cell] != slot || world.roadStops.containsKey(cell) || company.baseTime < unit) {
                    continue;
                }
                MapOps.spend(world, company, 0, unit);
                for (int side = 0; side < 4; side++) {
                    int nx = x + WorldRules.DX[side];
                    int ny = y + WorldRules.DY[side];
                    if ((world.roads[cell] & 1 << side) != 0 && world.isStrictlyInBounds(nx, ny)) {
                        unlink(world, world.toIndex(nx, ny), side ^ 1);
                        world.markDirty(nx, ny);
                    }
                }
                world.roads[cell] = 0;
                world.roadTypes[cell] = 0;
                world.roadOwners[cell] = -1;
                world.markDirty(x, y);
                changed = true;
            }
        }
        if (changed) {
            WorldRules.onNetworkChanged(world);
        }
    }

    /**
     * A stop on a straight piece of road the company owns or the town's. It opens a station of the
     * company at the cell; roadStops keeps the station's id.
     */
    public static void handle(WorldMap world, StreamState company, RoadStopId stop) {
        if (!world.isStrictlyInBounds(stop.x, stop.y)) {
            return;
        }
        int cell = world.toIndex(stop.x, stop.y);
        int sides = world.roads[cell] & SIDES;
        int owner = world.roadOwners[cell];
        long cost = WorldRules.scaledCost(world, 300L, ROAD_COSTS, cell, 8);
        if ((sides != 3 && sides != 12) || (owner >= 0 && owner != company.channelIndex) || world.trackBits[cell] != 0
                || world.roadStops.containsKey(cell) || company.baseTime < cost) {
            return;
        }
        MapOps.spend(world, company, 0, cost);
        int stationId = world.stations.size();
        world.roadStops.put(cell, stationId);
        Station station = new CellInfo(stationId, company.channelIndex, stop.x, stop.y, TrackRules.stationName(stop.x, stop.y, world), false);
        station.cells.add(Integer.valueOf(cell));
        world.stations.add(station);
        world.stationIndex.put(cell, stationId);
        world.markDirty(stop.x, stop.y);
        WorldRules.onNetworkChanged(world);
    }

    /** A tram stop: a road stop (as RoadStopId builds one) on a straight road that carries tram rails. */
    public static void handle(WorldMap world, StreamState company, TramAction tram) {
        if (world.isStrictlyInBounds(tram.x, tram.y) && (world.roadTypes[world.toIndex(tram.x, tram.y)] & TRAM) != 0) {
            handle(world, company, new RoadStopId(tram.company, tram.x, tram.y));
        }
    }

    /** A garage on free level land, its door onto the road next to it. */
    public static void handle(WorldMap world, StreamState company, RoadDepotAction depot) {
        int x = depot.x;
        int y = depot.y;
        int direction = depot.direction;
        if (direction < 0 || direction > 3 || !world.isStrictlyInBounds(x, y) || !world.isUniformBlock(x, y) || world.isEmptyBlock(x, y)) {
            return;
        }
        int nx = x + WorldRules.DX[direction];
        int ny = y + WorldRules.DY[direction];
        int cell = world.toIndex(x, y);
        if (!world.isStrictlyInBounds(nx, ny) || world.roads[world.toIndex(nx, ny)] == 0 || MapOps.isBlocked(world, cell)) {
            return;
        }
        long cost = WorldRules.scaledCost(world, 1500L, Construction.DEPOT_COSTS, cell, 8) + Construction.landCost(world, cell);
        if (company.baseTime < cost) {
            return;
        }
        MapOps.spend(world, company, 0, cost);
        int id = world.depots.size();
        Depot placed = new Group(id, company.channelIndex, cell, direction, GARAGE);
        placed.builtYear = TimeRules.yearAt(world.config.startYear, world.getPhase());
        world.depots.add(placed);
        world.depotIndex.put(cell, id);
        world.roads[cell] = (byte) (1 << direction);
        world.roadOwners[cell] = (byte) company.channelIndex;
        world.roads[world.toIndex(nx, ny)] |= (byte) (1 << (direction ^ 1));
        world.markDirty(x, y);
        world.markDirty(nx, ny);
        WorldRules.onNetworkChanged(world);
    }

    /**
     * Builds a salt depot at (x, y), the store the roads are gritted from in winter: a depot of its
     * own state (SALT_DEPOT) on dry level free land facing the first side with a road, priced as a
     * garage; nothing is built away from the roads.
     */
    public static void handle(WorldMap world, StreamState company, SaltDepot salt) {
        int x = salt.x;
        int y = salt.y;
        if (!world.isStrictlyInBounds(x, y) || !world.isUniformBlock(x, y) || world.isEmptyBlock(x, y)) {
            return;
        }
        int cell = world.toIndex(x, y);
        int facing = -1;
        for (int side = 0; side < 4 && facing < 0; side++) {
            int nx = x + WorldRules.DX[side];
            int ny = y + WorldRules.DY[side];
            if (world.isStrictlyInBounds(nx, ny) && world.roads[world.toIndex(nx, ny)] != 0) {
                facing = side;
            }
        }
        long cost = WorldRules.scaledCost(world, 1500L, Construction.DEPOT_COSTS, cell, 8) + Construction.landCost(world, cell);
        if (facing < 0 || MapOps.isBlocked(world, cell) || company.baseTime < cost) {
            return;
        }
        MapOps.spend(world, company, 0, cost);
        int id = world.depots.size();
        Depot placed = new Group(id, company.channelIndex, cell, facing, SALT_DEPOT);
        placed.builtYear = TimeRules.yearAt(world.config.startYear, world.getPhase());
        world.depots.add(placed);
        world.depotIndex.put(cell, id);
        world.owners[cell] = (byte) company.channelIndex;
        world.markDirty(x, y);
    }

    /** Changes the surface of the road along a path, own or the towns', at a road price per cell. */
    public static void handle(WorldMap world, StreamState company, RoadConvertAction convert) {
        int[] cells = walk(world, convert.startX, convert.startY, convert.endX, convert.endY);
        if (cells == null || convert.type < 0 || convert.type > MAX_SURFACE) {
            return;
        }
        long unit = WorldRules.scaledCost(world, 60L, ROAD_COSTS, 0, 12);
        int width = world.config.width;
        for (int cell : cells) {
            int owner = world.roadOwners[cell];
            if (world.roads[cell] == 0 || (owner >= 0 && owner != company.channelIndex) || (world.roadTypes[cell] & ~TRAM) == convert.type) {
                continue;
            }
            if (company.baseTime < unit) {
                return;
            }
            MapOps.spend(world, company, 0, unit);
            world.roadTypes[cell] = (byte) (convert.type | world.roadTypes[cell] & TRAM);
            world.markDirty(cell % width, cell / width);
        }
    }

    /**
     * Cycles the one-way sign on a straight piece of the company's or a town's road: none, one way
     * towards the higher side, towards the lower side, none again.
     */
    public static void handle(WorldMap world, StreamState company, RoadOneWay sign) {
        if (!world.isStrictlyInBounds(sign.x, sign.y)) {
            return;
        }
        int cell = world.toIndex(sign.x, sign.y);
        int sides = world.roads[cell] & SIDES;
        int owner = world.roadOwners[cell];
        if ((sides != 3 && sides != 12) || (owner >= 0 && owner != company.channelIndex) || world.roadStops.containsKey(cell)) {
            return;
        }
        int state = (world.roads[cell] & ONE_WAY) >> 4;
        world.roads[cell] = (byte) (sides | ((state + 1) % 3) << 4);
        world.markDirty(sign.x, sign.y);
        WorldRules.onNetworkChanged(world);
    }
}
