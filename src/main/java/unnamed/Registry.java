package unnamed;

import java.io.Closeable;

/**
 * App-wide stores the activity publishes on each creation: the files store over the app's files
 * folder (saves, packs, settings) and the asset store the resource reader reads.
 */
public abstract class Registry {
    /**
     * Files under getFilesDir()/game.
     */
    public static volatile MultiStore storage;
    /**
     * The app's assets, read through the activity.
     */
    public static volatile MultiStore store;
    /**
     * The scenario saves the app ships (assets/scenarios), which the save list reads: the asset
     * store, published with it.
     */
    public static volatile MultiStore scenarioPacks;

    public static final MultiStore storage() {
        return storage;
    }

    public static final MultiStore getStorage() {
        return storage;
    }

    /**
     * Its callers write and delete save files, so it hands out the files store as well.
     */
    public static final MultiStore getStore() {
        return storage;
    }

    /**
     * Closes after a block that may have failed: a failure while closing is kept with the first
     * one instead of replacing it.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    // ---- the train path search's track model (ConnectorRules.findPath, PathSearchTask mode 2) ----
    // A step is a train's way through one cell, as SegmentMath packs it: cell << 6 | piece << 3 |
    // layer << 2 | the side it enters by (sides 0 -x, 1 +x, 2 -y, 3 +y; pieces TrackPaths'). Layer 1
    // is a bridge deck. A search state is a cell's layer (slot = cell * 2 + layer) entered by a side.

    public static int encodeState(int cell, int piece, int side, int layer) {
        return cell << 6 | piece << 3 | (layer & 1) << 2 | side;
    }

    public static int packState(int cell, int piece, int side, int layer) {
        return encodeState(cell, piece, side, layer);
    }

    /** The step's piece as its bit in a cell's track (TrackPaths.DIRECTIONS). */
    public static int directionBits(int step) {
        return 1 << SegmentMath.pieceOf(step);
    }

    public static int layerOf(int step) {
        return step >>> 2 & 1;
    }

    /** Signals stand on ground track only: a step's kind is its layer (0 the ground). */
    public static int kindOf(int step) {
        return layerOf(step);
    }

    /** The piece bit a signal on the step's cell is keyed by (TrackRules.signalKey). */
    public static int slotOf(int step) {
        return directionBits(step);
    }

    /** The side the step leaves its cell by: the other end of its piece from its entry side. */
    public static int sideOf(int step) {
        int[] sides = TrackPaths.SIDES[SegmentMath.pieceOf(step) % 6];
        return sides[0] == (step & 3) ? sides[1] : sides[0];
    }

    /** The step's piece bit, as the depot distance search reads it (its "cell type": 1 and 2 are straight). */
    public static int cellOf(int step) {
        return directionBits(step);
    }

    public static int decodeLevel(int step) {
        return directionBits(step);
    }

    /** The side the same piece is entered by the other way round: this step's exit side. */
    public static int decodeRotation(int step) {
        return sideOf(step);
    }

    public static int decodeFlags(int step) {
        return layerOf(step);
    }

    /**
     * The track pieces of a cell on a layer: on the ground its own (trackBits); on a bridge deck
     * the straight along the bridge over it, none where no bridge (or only a tunnel) is.
     */
    public static int connectionsAt(WorldMap world, int cell, int layer) {
        if (layer == 0) {
            return world.trackBits[cell] & 63;
        }
        Integer id = (Integer) world.bridgeIndex.get(cell);
        Bridge bridge = id != null ? (Bridge) CollectionUtils.getOrNull(id.intValue(), world.bridges) : null;
        if (bridge == null || bridge.underground) {
            return 0;
        }
        return bridge.y1 == bridge.y2 ? 1 : 2;
    }

    /** The steps through cell on layer for a train entering by side: one for each piece there that touches it. */
    public static int[] neighbors(WorldMap world, int cell, int side, int layer) {
        int bits = connectionsAt(world, cell, layer);
        int[] found = new int[6];
        int count = 0;
        for (int piece = 0; piece < 6; piece++) {
            if ((bits & 1 << piece) != 0 && TrackPaths.touches(1 << piece, side)) {
                found[count++] = encodeState(cell, piece, side, layer);
            }
        }
        int[] steps = new int[count];
        System.arraycopy(found, 0, steps, 0, count);
        return steps;
    }

    /**
     * The slot a train leaving cell on layer by side comes to: the neighbouring cell's same layer,
     * or its ground where no deck goes on; -1 off the map.
     */
    public static int slotIndex(WorldMap world, int cell, int layer, int side) {
        int width = world.config.width;
        int x = cell % width + WorldRules.DX[side];
        int y = cell / width + WorldRules.DY[side];
        if (!world.isStrictlyInBounds(x, y)) {
            return -1;
        }
        int next = world.toIndex(x, y);
        int level = layer != 0 && connectionsAt(world, next, layer) == 0 ? 0 : layer;
        return next * 2 + level;
    }

    /** The pieces a slot holds; 0 where there is no track to run on. */
    public static int slotCapacity(int cell, int layer, WorldMap world) {
        return connectionsAt(world, cell, layer);
    }

    /** The key a piece is counted and held by: the step without its entry side (TrainLogic.cellKey). */
    public static int reserveKey(int step) {
        return step & ~3;
    }

    /** A depot an electric train may use: its track is under the wire (WorldMap.isBlocked). */
    public static boolean isOwned(WorldMap world, Group depot) {
        return WorldMap.isBlocked(world, depot);
    }

    /** An electric train may take the step: the piece is under the wire; a deck carries its ends' wire. */
    public static boolean isPassable(WorldMap world, int step) {
        if (layerOf(step) != 0) {
            return true;
        }
        return (world.trackMask[step >>> 6] & directionBits(step)) != 0;
    }

    /**
     * The signal a train meets going from step from on to step to: the signal value (variant << 2
     * | kind, WorldMap.signals) on to's piece when it faces a train entering by to's side, -1 when
     * there is none or to does not follow from.
     */
    public static int compareCost(int from, int to, WorldMap world) {
        if (from < 0 || to < 0 || slotIndex(world, from >>> 6, layerOf(from), sideOf(from)) / 2 != to >>> 6
                || (to & 3) != (sideOf(from) ^ 1) || layerOf(to) != 0) {
            return -1;
        }
        int piece = directionBits(to);
        Integer value = (Integer) world.signals.get(TrackRules.signalKey(to >>> 6, piece, 0));
        if (value == null) {
            return -1;
        }
        // A one-way signal (odd variant) only faces trains entering its piece by the lower side.
        if ((value.intValue() >> 2 & 1) != 0 && TrackPaths.SIDES[SegmentMath.pieceOf(to)][0] != (to & 3)) {
            return -1;
        }
        return value.intValue();
    }

    /**
     * The train may run onto step now: no other train holds the piece (the world's counts of the
     * trains on each piece, less the train's own), nor, with reserved, the block it lies in.
     */
    public static boolean canTraverse(WorldMap world, TrainConsist train, int step, boolean reserved, boolean exceptOwn) {
        int key = reserveKey(step);
        Integer held = (Integer) world.cellCounts.get(key);
        int own = exceptOwn && holds(train, key) ? 1 : 0;
        if ((held != null ? held.intValue() : 0) - own > 0) {
            return false;
        }
        if (reserved) {
            Integer zone = (Integer) world.reserves.get(key);
            return zone == null || canPass(world, train, zone.intValue(), 0, 0);
        }
        return true;
    }

    /**
     * The train may enter block zone past a signal of variant: at most limit trains hold the block
     * (WorldMap.reserveCounts) besides this one, which holds it while it stands on a piece of it.
     */
    public static boolean canPass(WorldMap world, TrainConsist train, int zone, int variant, int limit) {
        Integer held = (Integer) world.reserveCounts.get(zone);
        return (held != null ? held.intValue() : 0) - (holdsBlock(world, train, zone) ? 1 : 0) <= limit;
    }

    /** The train holds block zone: it stands on a piece of it. */
    public static boolean holdsBlock(WorldMap world, TrainConsist train, int zone) {
        if (train.slotsB != null) {
            for (int key : train.slotsB) {
                Integer at = (Integer) world.reserves.get(key);
                if (at != null && at.intValue() == zone) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The train stands on the piece with key (its slotsB, as the tick loop records them). */
    static boolean holds(TrainConsist train, int key) {
        if (train.slotsB != null) {
            for (int own : train.slotsB) {
                if (own == key) {
                    return true;
                }
            }
        }
        return false;
    }
}
