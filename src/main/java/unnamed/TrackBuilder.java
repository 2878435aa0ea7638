package unnamed;

/**
 * Whether and at what price track pieces can be laid on a cell. Level cells take any combination
 * of up to two pieces that do not share a side twice; a cell sloping along one axis takes only the
 * straight piece up the slope; any other slope needs a foundation first.
 */
public final class TrackBuilder {
    // Base price per piece by track type: rail, maglev, tube.
    static final long[] PIECE_PRICES = {100L, 400L, 800L};
    static final int[] TRACK_COSTS = {30, 70, 0, 0};

    private TrackBuilder() {
    }

    /** True while a train holds a reservation on cell. */
    public static boolean isLocked(WorldMap world, int cell) {
        return world.trackStates[cell] != -1;
    }

    public static long buildCost(WorldMap world, TrackAction track, int cell) {
        int type = RangeUtils.coerceIn(track.trackType(), 0, 2);
        return WorldRules.scaledCost(world, PIECE_PRICES[type], TRACK_COSTS, cell, 8);
    }

    /** Taking a piece up costs a quarter of laying it. */
    public static long removalCost(WorldMap world, TrackAction track, int cell) {
        return buildCost(world, track, cell) / 4L;
    }

    /**
     * 0 for a level cell, 1 when it slopes along x only (both -x corners at one height, both +x
     * corners one level apart from them), 2 when it slopes along y only, 3 for any other shape.
     */
    static int slopeKind(WorldMap world, int x, int y) {
        int nw = world.getX(x, y);
        int ne = world.getX(x + 1, y);
        int sw = world.getX(x, y + 1);
        int se = world.getX(x + 1, y + 1);
        if (nw == ne && ne == sw && sw == se) {
            return 0;
        }
        if (nw == sw && ne == se && Math.abs(nw - ne) == 1) {
            return 1;
        }
        if (nw == ne && sw == se && Math.abs(nw - sw) == 1) {
            return 2;
        }
        return 3;
    }

    /** True when bits on cell (x, y) need a foundation to level the cell first. */
    public static boolean needsFoundation(WorldMap world, int x, int y, int bits) {
        if (bits == 0) {
            return false;
        }
        int slope = slopeKind(world, x, y);
        return slope == 3 || (slope == 1 && bits != 1) || (slope == 2 && bits != 2);
    }

    /**
     * bits may stand on cell (x, y): the cell is dry land, holds at most two pieces that use no side
     * twice (a crossing or a pair of opposite curves) or one piece with a straight through, and
     * maglev and tube take single pieces only. heights and the mask are the Kotlin defaults of the
     * omitted arguments; a null type leaves the type check out.
     */
    public static boolean canPlace(WorldMap world, int x, int y, int bits, Object heights, Integer type, int mask) {
        if (!world.isStrictlyInBounds(x, y) || world.isEmptyBlock(x, y) || bits == 0) {
            return false;
        }
        int pieces = Integer.bitCount(bits);
        if (pieces > 2 || (type != null && type != 0 && pieces > 1)) {
            return false;
        }
        if (pieces == 2 && bits != 3) {
            // Two curves must use four different sides; a curve may pair with a straight through.
            int used = 0;
            boolean straight = (bits & 3) != 0;
            for (int i = 0; i < 6; i++) {
                if ((bits & TrackPaths.DIRECTIONS[i]) != 0) {
                    int sides = 1 << TrackPaths.SIDES[i][0] | 1 << TrackPaths.SIDES[i][1];
                    if ((used & sides) != 0 && !straight) {
                        return false;
                    }
                    used |= sides;
                }
            }
        }
        // A foundation levels any slope, but a piece on a slope must not cross or branch.
        return !needsFoundation(world, x, y, bits) || pieces == 1 || slopeKind(world, x, y) == 0;
    }

    /** Redraws the end of a new path and the cells beside it, whose junctions may have changed. */
    public static void connectEnd(WorldMap world, TrackAction track, int cell) {
        // An end that took no track (refused there, as on water) changed nothing to redraw (RefusalWatch).
        if (world.trackBits[cell] == 0) {
            return;
        }
        int width = world.config.width;
        int x = cell % width;
        int y = cell / width;
        world.markDirty(x, y);
        for (int d = 0; d < 4; d++) {
            int nx = x + WorldRules.DX[d];
            int ny = y + WorldRules.DY[d];
            if (world.isStrictlyInBounds(nx, ny) && world.trackBits[world.toIndex(nx, ny)] != 0) {
                world.markDirty(nx, ny);
            }
        }
    }

    /**
     * The height change at the start of a bridge: +1 when the ground at (x, y) rises in heading
     * along axis (1 x, 2 y), -1 when it falls, 0 when level there.
     */
    public static int slopeAt(WorldMap world, int x, int y, int axis, int heading) {
        int near;
        int far;
        if (axis == 1) {
            near = heading == 1 ? world.getX(x, y) : world.getX(x + 1, y);
            far = heading == 1 ? world.getX(x + 1, y) : world.getX(x, y);
        } else {
            near = heading == 3 ? world.getX(x, y) : world.getX(x, y + 1);
            far = heading == 3 ? world.getX(x, y + 1) : world.getX(x, y);
        }
        return Integer.signum(far - near);
    }

    static boolean test(Command predicate, int cell) {
        return Boolean.TRUE.equals(predicate.invoke(Integer.valueOf(cell)));
    }

    /**
     * Joins newly laid pieces to the company's track beside them: where a built step leads into a
     * neighbour whose track has no piece back, the neighbour gets the piece joining that side to
     * the far side of its straight, or to a side its pieces already use. canJoin and unheld test the
     * neighbour cell, unlocked that it was not locked before the action. The changes are returned,
     * not made.
     */
    public static java.util.ArrayList autoConnect(WorldMap world, TrackAction track, int[] path, boolean[] built, Command canJoin, Command unheld,
            Command unlocked) {
        java.util.ArrayList changes = new java.util.ArrayList();
        int width = world.config.width;
        for (int i = 0; i < path.length; i++) {
            if (!built[i]) {
                continue;
            }
            int cell = path[i] / 64;
            int piece = path[i] % 64;
            for (int side = 0; side < 4; side++) {
                if (!TrackPaths.touches(piece, side)) {
                    continue;
                }
                int nx = cell % width + WorldRules.DX[side];
                int ny = cell / width + WorldRules.DY[side];
                if (!world.isStrictlyInBounds(nx, ny)) {
                    continue;
                }
                int next = world.toIndex(nx, ny);
                int before = world.trackBits[next];
                int back = side ^ 1;
                if (before == 0 || world.owners[next] != track.company || Routing.leadsOut(before, back) || !test(canJoin, next) || !test(unheld, next)
                        || !test(unlocked, next)) {
                    continue;
                }
                int join = -1;
                for (int other = 0; other < 4 && join < 0; other++) {
                    if (other != back && Routing.leadsOut(before, other)) {
                        join = other;
                    }
                }
                int added = join < 0 ? 0 : TrackPaths.pieceFor(back, join);
                if (added != 0) {
                    changes.add(new TrackChange(next, before, before | added, buildCost(world, track, next)));
                }
            }
        }
        return changes;
    }

    /**
     * After track is taken up, the company's pieces beside the path that led into it now end in
     * nothing; they go too where removable allows. The changes are returned, not made.
     */
    public static java.util.ArrayList removeConnections(WorldMap world, TrackAction track, int[] path, Command removable) {
        java.util.ArrayList changes = new java.util.ArrayList();
        int width = world.config.width;
        for (int step : path) {
            int cell = step / 64;
            for (int side = 0; side < 4; side++) {
                if (Routing.leadsOut(world.trackBits[cell], side)) {
                    continue;
                }
                int nx = cell % width + WorldRules.DX[side];
                int ny = cell / width + WorldRules.DY[side];
                if (!world.isStrictlyInBounds(nx, ny)) {
                    continue;
                }
                int next = world.toIndex(nx, ny);
                int before = world.trackBits[next];
                if (before == 0 || world.owners[next] != track.company || !test(removable, next)) {
                    continue;
                }
                int after = before;
                for (int p : TrackPaths.DIRECTIONS) {
                    // Only curves dangle: a straight through the cell still joins its far side.
                    if ((before & p) != 0 && p > 2 && TrackPaths.touches(p, side ^ 1)) {
                        after &= ~p;
                    }
                }
                if (after != before && after != 0) {
                    changes.add(new TrackChange(next, before, after, removalCost(world, track, next)));
                }
            }
        }
        return changes;
    }
}
