package unnamed;

import java.util.ArrayList;

/**
 * Bridges and tunnels: where they may go, their deck height and price, and keeping bridgeIndex
 * (cell to bridge id, for every cell a bridge passes over, ends included) in step with the list.
 * Removed bridges leave a null so ids stay valid.
 */
public final class Bridges {
    // The most cells a bridge may span.
    static final int MAX_SPAN = 30;

    private Bridges() {
    }

    /**
     * The company's bridge through cell (x, y); with reinforced only an overground one is looked
     * for, as a tunnel cannot be reinforced.
     */
    public static Bridge find(WorldMap world, StreamState company, int x, int y, boolean reinforced) {
        if (!world.isStrictlyInBounds(x, y)) {
            return null;
        }
        Integer id = (Integer) world.bridgeIndex.get(world.toIndex(x, y));
        if (id == null) {
            return null;
        }
        Bridge bridge = (Bridge) CollectionUtils.getOrNull(id, world.bridges);
        if (bridge == null || bridge.owner != company.channelIndex || (reinforced && bridge.underground)) {
            return null;
        }
        return bridge;
    }

    /** The ramp at one end: a foundation on the end cell, dearer for heavier grades. */
    public static long endCost(int grade, int cell, WorldMap world) {
        return WorldRules.scaledCostAt(world, 500L, Construction.FOUNDATION_COSTS, cell, true) * (grade + 1);
    }

    /**
     * The price of a bridge: both ramps and the span at the kind's price per cell; -1 when it cannot
     * be built (ends not in a straight line on the map, too long or too short, an end on water, or an
     * end cell taken by something other than the company's own straight track along the bridge).
     */
    public static long cost(WorldMap world, StreamState company, BridgeAction bridge) {
        int x0 = bridge.x0;
        int y0 = bridge.y0;
        int x1 = bridge.x1;
        int y1 = bridge.y1;
        int kind = bridge.kind;
        if ((x0 != x1 && y0 != y1) || kind < 0 || kind > 3 || !world.isStrictlyInBounds(x0, y0) || !world.isStrictlyInBounds(x1, y1)) {
            return -1L;
        }
        int span = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)) - 1;
        if (span < 1 || span > MAX_SPAN || !TrackTypes.canBuild(world, bridge.trackType())) {
            return -1L;
        }
        int piece = y0 == y1 ? 1 : 2;
        int[] ends = {world.toIndex(x0, y0), world.toIndex(x1, y1)};
        for (int end : ends) {
            int width = world.config.width;
            if (world.isEmptyBlock(end % width, end / width) || world.bridgeIndex.containsKey(end) || WorldRules.isOccupied(world, end)
                    || world.stationIndex.containsKey(end) || world.depotIndex.containsKey(end)) {
                return -1L;
            }
            int bits = world.trackBits[end];
            if (bits != 0 && (bits != piece || world.owners[end] != company.channelIndex)) {
                return -1L;
            }
        }
        long unit = WorldRules.scaledCost(world, IndustryRules.BASE_PRICES[kind], Construction.BRIDGE_COSTS[kind], 0, 12);
        return endCost(0, ends[0], world) + unit * span + endCost(0, ends[1], world);
    }

    /**
     * Deck height of a new bridge: one above the highest corner it passes over, and not below the
     * start corner plus the rise of the ground at the start.
     */
    public static int height(WorldMap world, BridgeAction bridge, int heading, int span, int slope) {
        int deck = world.getX(bridge.x0, bridge.y0) + Math.max(slope, 0);
        int dx = WorldRules.DX[heading];
        int dy = WorldRules.DY[heading];
        for (int step = 1; step <= span; step++) {
            int x = bridge.x0 + dx * step;
            int y = bridge.y0 + dy * step;
            int top = Math.max(Math.max(world.getX(x, y), world.getX(x + 1, y)), Math.max(world.getX(x + 1, y + 1), world.getX(x, y + 1)));
            deck = Math.max(deck, top + 1);
        }
        return Math.min(deck, 24 + 1);
    }

    /**
     * Puts bridge on the map, replacing a bridge between the same ends: its cells are indexed, its
     * ends get the company's straight track of trackType along the bridge.
     */
    public static void build(WorldMap world, StreamState company, Bridge bridge, int trackType) {
        ArrayList bridges = world.bridges;
        for (int i = 0; i < bridges.size(); i++) {
            Bridge old = (Bridge) bridges.get(i);
            if (old != null && old.x1 == bridge.x1 && old.y1 == bridge.y1 && old.x2 == bridge.x2 && old.y2 == bridge.y2) {
                unindex(world, old);
                bridges.set(i, null);
            }
        }
        bridges.add(bridge);
        int piece = bridge.y1 == bridge.y2 ? 1 : 2;
        int dx = Integer.signum(bridge.x2 - bridge.x1);
        int dy = Integer.signum(bridge.y2 - bridge.y1);
        int length = bridge.getLength() + 2;
        for (int step = 0; step < length; step++) {
            int x = bridge.x1 + dx * step;
            int y = bridge.y1 + dy * step;
            int cell = world.toIndex(x, y);
            world.bridgeIndex.put(cell, bridge.id);
            if (step == 0 || step == length - 1) {
                world.trackBits[cell] |= (byte) piece;
                world.owners[cell] = (byte) company.channelIndex;
                TrackTypes.setType(cell, trackType, world);
            }
            world.markDirty(x, y);
        }
        WorldRules.onNetworkChanged(world);
    }

    static void unindex(WorldMap world, Bridge bridge) {
        int dx = Integer.signum(bridge.x2 - bridge.x1);
        int dy = Integer.signum(bridge.y2 - bridge.y1);
        int length = bridge.getLength() + 2;
        for (int step = 0; step < length; step++) {
            int x = bridge.x1 + dx * step;
            int y = bridge.y1 + dy * step;
            world.bridgeIndex.remove(world.toIndex(x, y));
            world.markDirty(x, y);
        }
    }

    /** Tears down the company's bridge through (x, y), paying a quarter of a span's price per cell. */
    public static void handle(WorldMap world, StreamState company, BridgeRemoveAction remove) {
        Bridge bridge = find(world, company, remove.x, remove.y, false);
        if (bridge == null) {
            return;
        }
        int kind = RangeUtils.coerceIn(bridge.kind, 0, 3);
        long cost = WorldRules.scaledCost(world, IndustryRules.BASE_PRICES[kind], Construction.BRIDGE_COSTS[kind], 0, 12) * (bridge.getLength() + 2) / 4L;
        if (company.baseTime < cost) {
            return;
        }
        MapOps.spend(world, company, 0, cost);
        unindex(world, bridge);
        world.bridges.set(bridge.id, null);
        int piece = bridge.y1 == bridge.y2 ? 1 : 2;
        int[] ends = {world.toIndex(bridge.x1, bridge.y1), world.toIndex(bridge.x2, bridge.y2)};
        for (int end : ends) {
            world.trackBits[end] &= (byte) ~piece;
            if (world.trackBits[end] == 0) {
                world.owners[end] = -1;
            }
        }
        WorldRules.onNetworkChanged(world);
    }

    /**
     * Digs the company's tunnel from the ramp at (x, y): the ground rises one level along a heading
     * there, and the tunnel runs straight on under ground at least a level above it to the first
     * cell where the ground falls back to the ramp's foot. Both portals and the price are a bridge's
     * of kind 3 (cost), laid underground at the foot's height with the company's track of the
     * tunnel's kind at the portals, as the underground bridge is. Nothing is dug from other cells, or
     * where the hill does not end within MAX_SPAN cells.
     */
    public static void handle(WorldMap world, StreamState company, TunnelAction tunnel) {
        int x = tunnel.x;
        int y = tunnel.y;
        if (!world.isStrictlyInBounds(x, y)) {
            return;
        }
        for (int heading = 0; heading < 4; heading++) {
            int foot = rise(world, x, y, heading);
            if (foot < 0) {
                continue;
            }
            for (int step = 1; step <= MAX_SPAN + 1; step++) {
                int cx = x + WorldRules.DX[heading] * step;
                int cy = y + WorldRules.DY[heading] * step;
                if (!world.isStrictlyInBounds(cx, cy)) {
                    return;
                }
                if (step > 1 && rise(world, cx, cy, heading ^ 1) == foot) {
                    BridgeAction portals = new BridgeAction(company.channelIndex, x, y, cx, cy, 3, tunnel.maglev, false);
                    long cost = cost(world, company, portals);
                    if (cost >= 0L && company.baseTime >= cost) {
                        MapOps.spend(world, company, 0, cost);
                        build(world, company, new Bridge(world.bridges.size(), company.channelIndex, 3, x, y, cx, cy, foot, true), portals.trackType());
                    }
                    return;
                }
                int low = Math.min(Math.min(world.getX(cx, cy), world.getX(cx + 1, cy)), Math.min(world.getX(cx + 1, cy + 1), world.getX(cx, cy + 1)));
                if (low <= foot) {
                    return;
                }
            }
            return;
        }
    }

    // The level of the near edge of cell (x, y) seen along heading when the ground rises one level
    // across the cell (both near corners at it, both far ones a level higher); -1 otherwise.
    static int rise(WorldMap world, int x, int y, int heading) {
        int[][] near = {{x + 1, y, x + 1, y + 1}, {x, y, x, y + 1}, {x, y + 1, x + 1, y + 1}, {x, y, x + 1, y}};
        int[][] far = {{x, y, x, y + 1}, {x + 1, y, x + 1, y + 1}, {x, y, x + 1, y}, {x, y + 1, x + 1, y + 1}};
        int[] n = near[heading];
        int[] f = far[heading];
        int level = world.getX(n[0], n[1]);
        if (world.getX(n[2], n[3]) != level || world.getX(f[0], f[1]) != level + 1 || world.getX(f[2], f[3]) != level + 1) {
            return -1;
        }
        return level;
    }

    /** Track may go on cell unless a bridge passes over it too low to leave room for a train. */
    public static boolean hasClearance(WorldMap world, int cell) {
        Integer id = (Integer) world.bridgeIndex.get(cell);
        if (id == null) {
            return true;
        }
        Bridge bridge = (Bridge) CollectionUtils.getOrNull(id, world.bridges);
        if (bridge == null || bridge.underground) {
            return true;
        }
        int x = cell % world.config.width;
        int y = cell / world.config.width;
        if ((x == bridge.x1 && y == bridge.y1) || (x == bridge.x2 && y == bridge.y2)) {
            return true;
        }
        int top = Math.max(Math.max(world.getX(x, y), world.getX(x + 1, y)), Math.max(world.getX(x + 1, y + 1), world.getX(x, y + 1)));
        return bridge.height >= top + 2;
    }
}
