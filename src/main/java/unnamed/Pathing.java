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
}
