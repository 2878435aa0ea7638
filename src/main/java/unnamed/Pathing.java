package unnamed;

/** Track lookups of the tick loop. */
public final class Pathing {
    private Pathing() {
    }

    /** The station whose platform holds cell, or null: stationIndex names it, caravans holds it. */
    public static CellInfo stationAt(WorldMap world, int cell) {
        Integer id = (Integer) world.stationIndex.get(cell);
        return id != null ? (CellInfo) ListUtils.getOrNull(id.intValue(), world.caravans) : null;
    }

    /**
     * The key the world counts the trains on a piece of a cell by (TrainLogic.cellKey).
     */
    public static int cellKey(int cell, int direction, int level) {
        return TrainLogic.cellKey(cell, direction, level);
    }

    /**
     * How many steps of the train's path lie between step (at path index tagIndex) and the next
     * signal that governs it, counting step itself; -1 when none stands within a signal block.
     */
    public static int signalAhead(WorldMap world, TrainConsist consist, int step, int tagIndex) {
        int current = step;
        int index = tagIndex;
        for (int i = 0; i < TrainLogic.BLOCK_STEPS; i++) {
            if (TrainLogic.signalAt(world, current) >= 0) {
                return i;
            }
            int[] path = consist.savedPath;
            if (path != null) {
                index = TrainLogic.indexPast(path, current, index);
            }
            current = TrainLogic.findNextCell(world, consist, current, index);
            if (current < 0) {
                return -1;
            }
        }
        return -1;
    }

    /** The way the train's own search finds now (ConnectorRules.findMatch), or null. */
    public static NodeMatch findFollowPath(WorldMap world, TrainConsist consist) {
        return ConnectorRules.findMatch(world, consist);
    }
}
