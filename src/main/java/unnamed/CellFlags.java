package unnamed;

/**
 * The road sides of a cell as the planners read them: bit 1 << side for each side a road leads
 * out of (0 -x, 1 +x, 2 -y, 3 +y), without the one-way bits RoadRules keeps above them.
 */
public final class CellFlags {
    private CellFlags() {
    }

    public static int flagsAt(WorldMap world, int cell) {
        return world.roads[cell] & 15;
    }

    public static int getFlags(WorldMap world, int cell) {
        return world.roads[cell] & 15;
    }

    /** The sides the map holds for cell, where no planned value overrides them. */
    public static int defaultFlags(WorldMap world, int cell) {
        return world.roads[cell] & 15;
    }

    /**
     * What a train fetches when it is replaced: each of its cars' models (tenders too) at this
     * year's price, run down from the day the train was bought over the model's lifespan.
     */
    public static long baseCost(WorldMap world, TrainConsist train) {
        long total = 0L;
        for (int id : Callbacks.collectTrackIds(train.network, train.wagons)) {
            Area model = train.network.getArea(id);
            total += BoardUtils.resaleValue(train.boughtDay, model.weight, model.value, world);
        }
        return total;
    }
}
