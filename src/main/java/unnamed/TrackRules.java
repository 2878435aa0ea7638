package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Who may lay track where, signals along track, and naming stations. Signal values are kept per
 * (cell, piece, side) under signalKey; a value is variant << 2 | kind.
 */
public final class TrackRules {
    // A signal range places one signal every this many cells of the path.
    static final int SIGNAL_SPACING = 4;

    private TrackRules() {
    }

    /** The key of the signal on piece of cell facing side (0 along the piece, 1 against it). */
    public static int signalKey(int cell, int piece, int side) {
        return (cell * 64 + piece) * 2 + side;
    }

    /**
     * A signal fits on cell (x, y) for piece when the cell holds that straight piece alone and is no
     * station or depot.
     */
    public static boolean canPlaceAt(WorldMap world, int x, int y, int piece) {
        if (!world.isStrictlyInBounds(x, y)) {
            return false;
        }
        int cell = world.toIndex(x, y);
        return world.trackBits[cell] == piece && (piece == 1 || piece == 2) && !world.stationIndex.containsKey(cell)
                && !world.depotIndex.containsKey(cell);
    }

    /**
     * The company takes cell for its network: any reservation on it ends and its wear starts at 0.
     * The day of building is not noted in buildTimes: no rule reads it and no save carries it, so a
     * world read from a save (a player joining) would checksum apart from the host's.
     */
    public static void claim(int slot, int cell, WorldMap world) {
        world.reservedCells.remove(cell);
        world.trackWear[cell] = 0;
    }

    /** Another company's road or station ground keeps the company's track off cell. */
    public static boolean isBlockedFor(int slot, int cell, WorldMap world) {
        int roadOwner = world.roadOwners[cell];
        if (roadOwner >= 0 && roadOwner != slot) {
            return true;
        }
        int owner = world.owners[cell];
        return owner >= 0 && owner != slot && world.trackBits[cell] == 0;
    }

    /**
     * The signals a range would add: every SIGNAL_SPACING-th cell of the path that carries the
     * company's straight track able to take one and has none yet. The first and last cells stay
     * free so trains can stop at the ends.
     */
    public static List collect(WorldMap world, SignalRangeAction range) {
        ArrayList placements = new ArrayList();
        int[] path = TrackPaths.tracePath(world, range.startX, range.startY, range.endX, range.endY, range.shape);
        if (path == null) {
            return placements;
        }
        int width = world.config.width;
        for (int i = 1; i < path.length - 1; i++) {
            if (i % SIGNAL_SPACING != 0) {
                continue;
            }
            int cell = path[i] / 64;
            int piece = path[i] % 64;
            int x = cell % width;
            int y = cell / width;
            if (world.owners[cell] == range.company && canPlaceAt(world, x, y, piece) && !world.signals.containsKey(signalKey(cell, piece, 0))) {
                placements.add(new SignalPlacement(x, y, piece, 1));
            }
        }
        return placements;
    }

    /** The price of a range and how many signals it adds. */
    public static Pair2 estimate(WorldMap world, SignalRangeAction range) {
        int count = collect(world, range).size();
        long cost = WorldRules.scaledCost(world, 200L, Construction.SIGNAL_COSTS, 0, 12) * count;
        return new Pair2(Long.valueOf(cost), Integer.valueOf(count));
    }

    /**
     * A new station is named after the nearest town; a second station of the town gets a quarter
     * (North, South, East, West by where it lies from the centre), then numbers.
     */
    public static String stationName(int x, int y, WorldMap world) {
        HashSet used = new HashSet();
        for (Object entry : world.stations) {
            if (entry != null) {
                used.add(((Station) entry).name);
            }
        }
        int townIndex = world.nearestTown[world.toIndex(x, y)];
        Town town = townIndex >= 0 ? (Town) world.towns.get(townIndex) : null;
        String base = town != null ? town.name : "Station";
        if (!used.contains(base) && town != null) {
            return base;
        }
        if (town != null) {
            int dx = x - town.x;
            int dy = y - town.y;
            String quarter = Math.abs(dx) >= Math.abs(dy) ? (dx >= 0 ? " East" : " West") : (dy >= 0 ? " South" : " North");
            if (!used.contains(base + quarter)) {
                return base + quarter;
            }
        }
        for (int number = 2;; number++) {
            String name = base + " " + number;
            if (!used.contains(name)) {
                return name;
            }
        }
    }

    /** Auto track searches at most this many cells. */
    static final int AUTO_LIMIT = 40000;

    /** True when auto track may pass cell for slot: dry free land or the company's own track. */
    static boolean passable(WorldMap world, int slot, int cell, int type) {
        int width = world.config.width;
        int x = cell % width;
        int y = cell / width;
        if (world.isEmptyBlock(x, y) || WorldRules.isOccupied(world, cell) || world.stationIndex.containsKey(cell) || world.depotIndex.containsKey(cell)
                || world.constructionSites.containsKey(cell) || world.roads[cell] != 0 || isBlockedFor(slot, cell, world)) {
            return false;
        }
        return world.trackBits[cell] == 0 || (world.owners[cell] == slot && TrackTypes.typeAt(world, cell) == type);
    }

    /**
     * Finds the shortest way of passable cells between the two ends and lays the pieces it needs,
     * all or nothing: every piece must fit its cell and the company must afford the whole way.
     */
    public static void handle(WorldMap world, StreamState company, AutoTrackAction auto) {
        int slot = company.channelIndex;
        int type = auto.trackType();
        if (!world.isStrictlyInBounds(auto.startX, auto.startY) || !world.isStrictlyInBounds(auto.endX, auto.endY) || !TrackTypes.canBuild(world, type)) {
            return;
        }
        int width = world.config.width;
        int start = world.toIndex(auto.startX, auto.startY);
        int end = world.toIndex(auto.endX, auto.endY);
        if (start == end || !passable(world, slot, start, type) || !passable(world, slot, end, type)) {
            return;
        }
        java.util.HashMap parents = new java.util.HashMap();
        java.util.ArrayDeque queue = new java.util.ArrayDeque();
        parents.put(start, -1);
        queue.addLast(start);
        while (!queue.isEmpty() && !parents.containsKey(end) && parents.size() < AUTO_LIMIT) {
            int cell = (Integer) queue.removeFirst();
            for (int side = 0; side < 4; side++) {
                int nx = cell % width + WorldRules.DX[side];
                int ny = cell / width + WorldRules.DY[side];
                if (!world.isStrictlyInBounds(nx, ny)) {
                    continue;
                }
                int next = world.toIndex(nx, ny);
                if (!parents.containsKey(next) && passable(world, slot, next, type)) {
                    parents.put(next, cell);
                    queue.addLast(next);
                }
            }
        }
        if (!parents.containsKey(end)) {
            return;
        }
        ArrayList cells = new ArrayList();
        for (int at = end; at != -1; at = (Integer) parents.get(at)) {
            cells.add(0, at);
        }
        int count = cells.size();
        int[] pieces = new int[count];
        long cost = 0L;
        for (int i = 0; i < count; i++) {
            int cell = (Integer) cells.get(i);
            int entry = i > 0 ? RoadRules.sideTowards(world, cell, (Integer) cells.get(i - 1)) : -1;
            int exit = i + 1 < count ? RoadRules.sideTowards(world, cell, (Integer) cells.get(i + 1)) : -1;
            int piece = TrackPaths.pieceFor(entry >= 0 ? entry : exit ^ 1, exit >= 0 ? exit : entry ^ 1);
            int bits = world.trackBits[cell];
            if ((bits & piece) != 0) {
                continue;
            }
            if (!TrackBuilder.canPlace(world, cell % width, cell / width, bits | piece, null, type, 40) || !Bridges.hasClearance(world, cell)) {
                return;
            }
            pieces[i] = piece;
            cost += WorldRules.scaledCost(world, TrackBuilder.PIECE_PRICES[type], TrackBuilder.TRACK_COSTS, cell, 8) + Construction.landCost(world, cell);
        }
        if (company.baseTime < cost) {
            return;
        }
        MapOps.spend(world, company, 0, cost);
        for (int i = 0; i < count; i++) {
            if (pieces[i] == 0) {
                continue;
            }
            int cell = (Integer) cells.get(i);
            WorldRules.clearForBuild(world, company, cell);
            claim(slot, cell, world);
            world.trackBits[cell] |= (byte) pieces[i];
            TrackTypes.setType(cell, type, world);
            world.owners[cell] = (byte) slot;
            world.trackStates[cell] = -1;
            world.markDirty(cell % width, cell / width);
        }
        WorldRules.onNetworkChanged(world);
    }
    // A cell's wire is priced per cell of the company's track it hangs over; taking it down costs a quarter.
    static final long WIRE_PRICE = 150L;

    /**
     * Whether the company can hang (or, with remove, take down) the wire over its track along the
     * path of wire: code 0 with the cells to change, 5 off the map, 4 no track of the company's on
     * the path to change, 2 too little cash for them all.
     */
    public static BuildCheck checkWires(WorldMap world, StreamState company, WireCommand wire) {
        int[] path = TrackPaths.tracePath(world, wire.sx, wire.sy, wire.ex, wire.ey, wire.first);
        if (path == null) {
            return new BuildCheck(5);
        }
        ArrayList cells = new ArrayList();
        for (int step : path) {
            int cell = step / 64;
            int bits = world.trackBits[cell];
            boolean wired = (world.trackMask[cell] & bits) == bits;
            if (bits != 0 && world.owners[cell] == company.channelIndex && wired == wire.remove && !cells.contains(cell)) {
                cells.add(cell);
            }
        }
        if (cells.isEmpty()) {
            return new BuildCheck(4);
        }
        return company.baseTime < wireCost(world, wire, cells) ? new BuildCheck(2) : new BuildCheck(0, 0, cells);
    }

    static long wireCost(WorldMap world, WireCommand wire, List cells) {
        long cost = 0L;
        for (Object cell : cells) {
            long price = WorldRules.scaledCost(world, WIRE_PRICE, TrackBuilder.TRACK_COSTS, (Integer) cell, 8);
            cost += wire.remove ? price / 4 : price;
        }
        return cost;
    }

    /** Hangs the wire over (or takes it down from) the company's track along the path, all or nothing. */
    public static void handle(WorldMap world, StreamState company, WireCommand wire) {
        BuildCheck check = checkWires(world, company, wire);
        if (check.code != 0) {
            return;
        }
        MapOps.spend(world, company, 0, wireCost(world, wire, check.cells));
        int width = world.config.width;
        for (Object entry : check.cells) {
            int cell = (Integer) entry;
            world.trackMask[cell] = wire.remove ? 0 : world.trackBits[cell];
            world.markDirty(cell % width, cell / width);
        }
        WorldRules.onNetworkChanged(world);
    }
    // A cell's priority is a fee per cell of the company's road or track it is given to; taking it away is free.
    static final long PRIORITY_PRICE = 100L;

    /**
     * Gives (on) or takes away priority over the company's road (road) or track along the path of
     * setting: the cell goes into crossingPriorities (road) or signalPriorities (track) with the
     * company's slot, which the save keeps (0 to 7). All or nothing: the fee for every new cell is
     * booked as priority fees (ledger row 7); with too little cash nothing changes.
     */
    public static void handle(WorldMap world, StreamState company, PrioritySetting setting) {
        int[] path = TrackPaths.tracePath(world, setting.sx, setting.sy, setting.ex, setting.ey, setting.first);
        if (path == null) {
            return;
        }
        HashMap priorities = setting.road ? world.crossingPriorities : world.signalPriorities;
        int slot = company.channelIndex;
        ArrayList cells = new ArrayList();
        long cost = 0L;
        for (int step : path) {
            int cell = step / 64;
            boolean owned = setting.road ? world.roads[cell] != 0 && world.roadOwners[cell] == slot
                    : world.trackBits[cell] != 0 && world.owners[cell] == slot;
            if (owned && priorities.containsKey(cell) != setting.on && !cells.contains(cell)) {
                cells.add(cell);
                if (setting.on) {
                    cost += WorldRules.scaledCost(world, PRIORITY_PRICE, TrackBuilder.TRACK_COSTS, cell, 8);
                }
            }
        }
        if (cells.isEmpty() || company.baseTime < cost) {
            return;
        }
        if (cost > 0L) {
            MapOps.spend(world, company, 7, cost);
        }
        int width = world.config.width;
        for (Object entry : cells) {
            int cell = (Integer) entry;
            if (setting.on) {
                priorities.put(cell, slot);
            } else {
                priorities.remove(cell);
            }
            world.markDirty(cell % width, cell / width);
        }
    }
}
