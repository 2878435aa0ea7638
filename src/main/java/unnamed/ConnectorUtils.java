/*
 * Maps a point inside a map cell to the nearest track edge of that cell and turns it into a
 * SignalAction. It also builds ConnectorCommands between two cell positions along one axis.
 * findClosestEdge reads the cell's flag bits from GameMap and measures the point's distance to
 * each flagged edge, where an edge runs between two side midpoints. It then picks the end of the
 * winning edge that lies nearest the point. The mask constants are fixed at class load from
 * AppUtils conversions of literal values.
 */
package unnamed;

public abstract class ConnectorUtils {
    public static final int indexZero;
    public static final long maskLeft;
    public static final long maskTop;
    public static final long maskRight;
    public static final long maskBottom;

    static {
        indexZero = 0;
        maskLeft = AppUtils.shiftHigh(2582688809L);
        maskTop = AppUtils.ofInt(787526697);
        maskRight = AppUtils.ofInt(1894822953);
        maskBottom = AppUtils.shiftHigh(2581617230L);
    }

    public static final SignalAction findClosestEdge(GameMap map, int tu, SubPixelBounds info, boolean boundsInclude) {
        // A point outside the map bounds reads as flags 0, so it returns null in the same way as a
        // cell with no edges.
        int cellFlags = map.isInCellBounds(info.getIntegerX(), info.getIntegerY()) ? map.cellFlag(info.getIntegerX(), info.getIntegerY()) : 0;
        int bestEdge = 0;
        if (cellFlags == 0) return null;
        float bestDistSq = Float.MAX_VALUE;
        int[] flagBits = DefenseRules.FLAG_BITS;
        int slot = 0;
        while (slot < 6) {
            int edgeBit = flagBits[slot];
            ++slot;
            // With boundsInclude set, only edges that already hold a signal are considered.
            if ((cellFlags & edgeBit) == 0 || boundsInclude && map.signals.get(TrackRules.signalKey(map.cellIndex(info.getIntegerX(), info.getIntegerY()), edgeBit, 0)) == null) continue;
            float px = info.getFractionalX();
            float py = info.getFractionalY();
            int edgeCode = DefenseRules.decodeDirection(edgeBit);
            // The decoded edge code holds the start side in its low two bits and the end side in
            // the bits above. Each side becomes a point in cell fractions by dividing its
            // quarter-cell coordinate by 4.
            int startCode = edgeCode & 3;
            float sx = (float) toSlotFlag(startCode) / 4.0f;
            float sy = (float) fromSlotFlag(startCode) / 4.0f;
            edgeCode >>= 2;
            float ex = (float) toSlotFlag(edgeCode) / 4.0f;
            float ey = (float) fromSlotFlag(edgeCode) / 4.0f;
            float dx = ex - sx;
            float dy = ey - sy;
            // projection of the point onto the edge segment, clamped to its ends
            float t = IntRangeFactory.clamp(((px - sx) * dx + (py - sy) * dy) / (dx * dx + dy * dy), 0.0f, 1.0f);
            float distX = dx * t + sx - px;
            float distY = dy * t + sy - py;
            float distSq = distY * distY + distX * distX;
            // The strict comparison keeps the earlier slot when two edges are equally close.
            if (!(distSq < bestDistSq)) continue;
            bestEdge = edgeBit;
            bestDistSq = distSq;
        }
        if (bestEdge == 0) return null;
        int c = DefenseRules.decodeDirection(bestEdge);
        int ca = c & 3;
        int cb = c >> 2;
        float dist1x = (float) toSlotFlag(ca) / 4.0f - info.getFractionalX();
        float dist1y = (float) fromSlotFlag(ca) / 4.0f - info.getFractionalY();
        float dist2x = (float) toSlotFlag(cb) / 4.0f - info.getFractionalX();
        float dist2y = (float) fromSlotFlag(cb) / 4.0f - info.getFractionalY();
        // The corner is the end side whose midpoint is nearer the point, and a tie chooses the
        // start side. The squared distances are compared directly, so no square root is needed.
        int corner = dist1x * dist1x + dist1y * dist1y <= dist2x * dist2x + dist2y * dist2y ? ca : cb;
        return new SignalAction(tu, info.getIntegerX(), info.getIntegerY(), bestEdge, corner, 0);
    }

    // A side's midpoint in quarter cells (Directions' sides: 0 -x, 1 +x, 2 -y, 3 +y): x, then y.
    static int toSlotFlag(int side) {
        // A delta of -1, 0 or 1 gives 0, 2 or 4 here, which is 0, 0.5 or 1 of the cell once the
        // callers divide by 4.
        return 2 + 2 * Directions.dx(side);
    }

    static int fromSlotFlag(int side) {
        return 2 + 2 * Directions.dy(side);
    }

    public static final ConnectorCommand createSegment(int axisType, SubPixelBounds fromCorner, SubPixelBounds toCorner, boolean preferVertical) {
        int dx = Math.abs(toCorner.getIntegerX() - fromCorner.getIntegerX());
        int dy = Math.abs(toCorner.getIntegerY() - fromCorner.getIntegerY());
        // Axis 1 is used when the horizontal span is larger and 2 when the vertical span is. On
        // equal spans, preferVertical true gives 1 and false gives 2. Example: from (2,5) to (6,4)
        // the spans are 4 and 1, so the axis is 1.
        int axis = dx > dy ? 1 : (dy > dx ? 2 : (preferVertical ? 1 : 2));
        return new ConnectorCommand(axisType, fromCorner.getIntegerX(), fromCorner.getIntegerY(), toCorner.getIntegerX(), toCorner.getIntegerY(), axis);
    }
}
