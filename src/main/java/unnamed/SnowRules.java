package unnamed;

import java.util.Collections;

/**
 * Snow works (SnowWorks, the Rail group's snow fence and snow shed): a fence stands on free dry
 * land beside track or road, its posts (tileFlags' 0x10, bits 0..3 the sides, as the map draws
 * them) on the sides that face it; a shed roofs the company's own track (SHED). The weather keeps
 * snow out of a shed and halves it behind a fence (shelter).
 */
public final class SnowRules {
    // A cell's flag byte: the fence's posts and the roof of a snow shed.
    static final int POSTS = 0x10;
    static final int SHED = 0x20;
    // The base prices of a fence and of a shed over one cell of track.
    static final long FENCE_PRICE = 120L;
    static final long SHED_PRICE = 900L;

    private SnowRules() {
    }

    /**
     * Whether the company can put up works: code 0 with the sides of a fence (orientation), 5 off
     * the map, 4 no place for it (a fence needs free dry land beside track or road and none there
     * yet, a shed the company's own track without one), 2 too little cash.
     */
    public static BuildCheck check(WorldMap world, StreamState company, SnowWorks works) {
        int x = works.x;
        int y = works.y;
        if (!world.isStrictlyInBounds(x, y)) {
            return new BuildCheck(5);
        }
        int cell = world.toIndex(x, y);
        int sides = 0;
        if (works.shed) {
            if (world.trackBits[cell] == 0 || world.owners[cell] != company.channelIndex || (world.tileFlags[cell] & SHED) != 0
                    || world.stationIndex.containsKey(cell) || world.depotIndex.containsKey(cell)) {
                return new BuildCheck(4);
            }
        } else {
            if (world.isEmptyBlock(x, y) || world.trackBits[cell] != 0 || world.roads[cell] != 0 || WorldRules.isOccupied(world, cell)
                    || world.stationIndex.containsKey(cell) || world.depotIndex.containsKey(cell) || (world.tileFlags[cell] & POSTS) != 0) {
                return new BuildCheck(4);
            }
            for (int side = 0; side < 4; side++) {
                int nx = x + WorldRules.DX[side];
                int ny = y + WorldRules.DY[side];
                if (world.isStrictlyInBounds(nx, ny) && (world.trackBits[world.toIndex(nx, ny)] != 0 || world.roads[world.toIndex(nx, ny)] != 0)) {
                    sides |= 1 << side;
                }
            }
            if (sides == 0) {
                return new BuildCheck(4);
            }
        }
        return company.baseTime < cost(world, works) ? new BuildCheck(2) : new BuildCheck(0, sides, Collections.singletonList(cell));
    }

    static long cost(WorldMap world, SnowWorks works) {
        int cell = world.toIndex(works.x, works.y);
        return works.shed ? WorldRules.scaledCost(world, SHED_PRICE, TrackBuilder.TRACK_COSTS, cell, 8)
                : WorldRules.scaledCost(world, FENCE_PRICE, TrackBuilder.TRACK_COSTS, cell, 8) + Construction.landCost(world, cell);
    }

    /** Puts up the works where check allows it, charged. */
    public static void handle(WorldMap world, StreamState company, SnowWorks works) {
        BuildCheck check = check(world, company, works);
        if (check.code != 0) {
            return;
        }
        MapOps.spend(world, company, 0, cost(world, works));
        int cell = world.toIndex(works.x, works.y);
        world.tileFlags[cell] = (byte) (works.shed ? world.tileFlags[cell] | SHED : world.tileFlags[cell] & ~15 | POSTS | check.orientation);
        world.markDirty(works.x, works.y);
    }

    /** No snow lies under a shed, and half as much beside a fence on the sides its posts face. */
    public static void shelter(WorldMap world, byte[] snow) {
        int width = world.config.width;
        byte[] flags = world.tileFlags;
        for (int cell = 0; cell < flags.length && cell < snow.length; cell++) {
            int bits = flags[cell];
            if ((bits & SHED) != 0) {
                snow[cell] = 0;
            }
            if ((bits & POSTS) != 0) {
                for (int side = 0; side < 4; side++) {
                    int nx = cell % width + WorldRules.DX[side];
                    int ny = cell / width + WorldRules.DY[side];
                    if ((bits & 1 << side) != 0 && world.isStrictlyInBounds(nx, ny)) {
                        int near = world.toIndex(nx, ny);
                        snow[near] = (byte) ((snow[near] & 0xff) / 2);
                    }
                }
            }
        }
    }
}
