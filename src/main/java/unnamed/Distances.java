package unnamed;

/**
 * Distances and prices of the airport rules: integer roots for tile and world distances, the
 * material weights (labour, steel, concrete, land) airports and their equipment are priced by,
 * what clearing a cell costs, and the renewal of an aircraft.
 */
public final class Distances {
    /** Runways and aprons are mostly concrete and land. */
    public static final int[] buildCostCurve = {30, 10, 40, 20};
    /** Lights and radar are labour and steel. */
    public static final int[] upgradeCostCurve = {40, 60, 0, 0};

    private Distances() {
    }

    /** Floor of the square root of a non-negative value. */
    public static long sqrt(long value) {
        if (value <= 0L) {
            return 0L;
        }
        long root = (long) Math.sqrt((double) value);
        // The double root can be one off either way for large values.
        while (root * root > value) {
            root--;
        }
        while ((root + 1) * (root + 1) <= value) {
            root++;
        }
        return root;
    }

    /** The land price and any clearing of cell, as a company building there pays it. */
    public static long clearingCost(WorldMap world, int cell) {
        return Construction.landCost(world, cell);
    }

    /** A renewal is set up for the unit: its owner's replacement queue names a model for it. */
    public static boolean needsService(WorldMap world, Aircraft unit) {
        return RouteUtil.lookupLinkIndex(world, unit) >= 0;
    }

    /** What renewing the unit costs: its model's price this year less what the old one fetches. */
    public static long serviceCost(WorldMap world, Aircraft unit) {
        Area model = unit.getItem();
        return CostScaling.scaleByFactorI(world, model.value) - BoardUtils.resaleValue(unit.pairIndex, model.weight, model.value, world);
    }

    /**
     * Service at the hangar when no renewal replaces the unit: the breakdowns counted since its
     * last service and any breakdown hold are cleared (a ship's overhaul clears them the same way).
     */
    public static void refreshRoute(WorldMap world, Aircraft unit) {
        unit.breakdownCount = 0;
        unit.tickCount = 0;
    }

    /**
     * The owner of unit (of fleet kind: 0 trains, 1 road, 3 aircraft) could not pay for its
     * renewal: the renewal event (28) the replacement rules post when a renewal is held up
     * (RouteUtil.updateCell), naming the unit by kind in bits 24 and up and its id below.
     */
    public static void reportFailure(int kind, Aircraft unit, WorldMap world) {
        CostTable.scheduleEvent(28, kind << 24 | unit.routeId, world);
    }

    // A mutable state holding value (StateKt.mutableStateOf) under the name the game screens' forms
    // remember their fields by.
    public static ParcelableMutableState mutableValueOf(Object value) {
        return StateKt.mutableStateOf(value);
    }
}
