package unnamed;

/**
 * Track pieces and the paths the track tools lay. A cell holds up to six pieces, one bit each:
 * 1 joins the -x and +x sides, 2 joins -y and +y, and 4, 8, 16, 32 are the curves joining -x/-y,
 * +x/-y, -x/+y and +x/+y. Sides are numbered 0 -x, 1 +x, 2 -y, 3 +y. A path step is
 * cell * 64 + piece.
 */
public final class TrackPaths {
    public static final int[] DIRECTIONS = {1, 2, 4, 8, 16, 32};
    // The two sides each piece joins, in DIRECTIONS order.
    static final int[][] SIDES = {{0, 1}, {2, 3}, {0, 2}, {1, 2}, {0, 3}, {1, 3}};

    private TrackPaths() {
    }

    /** The piece joining sides a and b, or 0 when a and b are the same side. */
    public static int pieceFor(int a, int b) {
        for (int i = 0; i < 6; i++) {
            int[] sides = SIDES[i];
            if ((sides[0] == a && sides[1] == b) || (sides[0] == b && sides[1] == a)) {
                return DIRECTIONS[i];
            }
        }
        return 0;
    }

    /** True when piece leads out of side. */
    public static boolean touches(int piece, int side) {
        for (int i = 0; i < 6; i++) {
            if (DIRECTIONS[i] == piece) {
                return SIDES[i][0] == side || SIDES[i][1] == side;
            }
        }
        return false;
    }

    /**
     * The steps from cell (startX, startY) to (endX, endY). Shape 0 goes along x first then y, with
     * a curve where the legs meet (a single cell gets piece 1). A piece as shape lays a run of it:
     * 1 along x, 2 along y, a curve along its diagonal with its partner curve in the cells between
     * (4 with 32, 8 with 16); a single cell gets the piece. Null when either end is off the map,
     * shape is neither, or the end is off the piece's line.
     */
    public static int[] tracePath(WorldMap world, int startX, int startY, int endX, int endY, int shape) {
        if (!world.isStrictlyInBounds(startX, startY) || !world.isStrictlyInBounds(endX, endY)) {
            return null;
        }
        if (shape != 0) {
            return traceRun(world, startX, startY, endX, endY, shape);
        }
        int stepX = Integer.signum(endX - startX);
        int stepY = Integer.signum(endY - startY);
        int length = Math.abs(endX - startX) + Math.abs(endY - startY) + 1;
        int[] steps = new int[length];
        if (length == 1) {
            steps[0] = world.toIndex(startX, startY) * 64 + 1;
            return steps;
        }
        // The cells in order, and for each the side it is entered from and left by.
        int x = startX;
        int y = startY;
        int entry = -1;
        for (int i = 0; i < length; i++) {
            boolean alongX = x != endX;
            int exit;
            if (i == length - 1) {
                exit = -1;
            } else if (alongX) {
                exit = stepX > 0 ? 1 : 0;
            } else {
                exit = stepY > 0 ? 3 : 2;
            }
            int a = entry >= 0 ? entry : exit ^ 1;
            int b = exit >= 0 ? exit : entry ^ 1;
            steps[i] = world.toIndex(x, y) * 64 + pieceFor(a, b);
            if (exit >= 0) {
                x += WorldRules.DX[exit];
                y += WorldRules.DY[exit];
                entry = exit ^ 1;
            }
        }
        return steps;
    }

    // A run of one piece from start to end on its line; see tracePath.
    private static int[] traceRun(WorldMap world, int startX, int startY, int endX, int endY, int piece) {
        int index = 0;
        while (index < 6 && DIRECTIONS[index] != piece) {
            index++;
        }
        if (index == 6) {
            return null;
        }
        int dx = endX - startX;
        int dy = endY - startY;
        int sideX = SIDES[index][0];
        int sideY = SIDES[index][1];
        // A straight piece steps out of its far side; a curve leaves by its x side going one way
        // along its diagonal (x step, -y step of its sides) and by its y side going the other, and
        // the partner curve in the next cell leaves by the side the curve didn't.
        int count;
        boolean forward;
        if (piece == 1 || piece == 2) {
            if (piece == 1 ? dy != 0 : dx != 0) {
                return null;
            }
            count = Math.abs(dx + dy);
            forward = dx + dy > 0;
        } else {
            int lineX = WorldRules.DX[sideX];
            int lineY = -WorldRules.DY[sideY];
            if (dx * lineY != dy * lineX) {
                return null;
            }
            count = 2 * Math.abs(dx);
            forward = dx * lineX > 0;
        }
        int partner = piece == 1 || piece == 2 ? piece : pieceFor(sideX ^ 1, sideY ^ 1);
        int[] steps = new int[count + 1];
        int x = startX;
        int y = startY;
        for (int i = 0; i <= count; i++) {
            boolean own = i % 2 == 0;
            steps[i] = world.toIndex(x, y) * 64 + (own ? piece : partner);
            int exit;
            if (piece == 1 || piece == 2) {
                exit = forward ? sideY : sideX;
            } else if (own) {
                exit = forward ? sideX : sideY;
            } else {
                exit = forward ? sideY ^ 1 : sideX ^ 1;
            }
            x += WorldRules.DX[exit];
            y += WorldRules.DY[exit];
        }
        return steps;
    }

    /** Signals stand on straight pieces only; kind is 0..3. */
    public static boolean isValidSignal(int piece, int kind) {
        return (piece == 1 || piece == 2) && kind >= 0 && kind < 4;
    }

    /** Feeds the track pieces and their owners into the checksum. */
    public static void visitHashes(WorldMap world, HashSink sink) {
        byte[] bits = world.trackBits;
        for (int cell = 0; cell < bits.length; cell++) {
            if (bits[cell] != 0) {
                sink.mix(cell * 64L + bits[cell]);
                sink.mix(world.owners[cell]);
                sink.mix(world.trackMask[cell]);
            }
        }
    }
}
