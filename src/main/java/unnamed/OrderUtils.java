package unnamed;

/**
 * Moving through an aircraft's orders.
 */
public final class OrderUtils {
    private OrderUtils() {
    }

    /** On to the next order, wrapping to the first. */
    public static void nextOrder(WorldMap world, Aircraft unit) {
        int size = unit.candidates.size();
        unit.order = size == 0 ? 0 : (unit.order + 1) % size;
    }

    /**
     * The orders were replaced: the unit starts again from the first of them (the road vehicles'
     * rules do the same after new orders).
     */
    public static void syncOrders(WorldMap world, Aircraft unit) {
        unit.order = 0;
        // The stop rules route transfer cargo along the vehicles' orders: their map is stale now.
        world.neighborMapDirty = true;
    }

    /**
     * The orders a company gives a vehicle of fleet kind (the tick loop's kinds: 1 road vehicles,
     * 2 ships, 3 aircraft), as codes: the low 16 bits name a station, which must stand and be the
     * owner's; a code with bit 31 set names none ("back to base") and is kept only with keepBase.
     * An aircraft's station must have an airport, a road vehicle's a road stop. At most limit
     * orders are taken, in order.
     */
    public static java.util.List parseOrders(WorldMap world, int[] args, int owner, int kind, boolean keepBase, int limit) {
        java.util.ArrayList orders = new java.util.ArrayList<>();
        for (int code : args) {
            if (orders.size() >= limit) {
                break;
            }
            if ((code & 0x80000000) != 0) {
                if (keepBase) {
                    orders.add(code);
                }
                continue;
            }
            Station station = (Station) CollectionUtils.getOrNull(code & 0xffff, world.stations);
            if (station != null && station.owner == owner && (kind != 3 || hasAirport(world, station.id))
                    && (kind != 1 || world.roadStops.containsValue(station.id))) {
                orders.add(code);
            }
        }
        return orders;
    }

    private static boolean hasAirport(WorldMap world, int stationId) {
        for (Object entry : world.airports) {
            if (entry != null && ((Runway) entry).stationId == stationId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the owner's renewal rule for the unit's model within its replacement group (RouteState
     * index, -1 for all the owner's units of the model): renew with model, or with null drop it.
     */
    public static void applyUnitOrder(WorldMap world, StreamState company, int kind, Aircraft unit, Integer model) {
        int to = model != null ? model.intValue() : -1;
        RouteUtil.applyLinkUpdate(world, company, new LinkUpdate(company.channelIndex, kind, unit.itemId, to, unit.index, model == null));
    }

    /**
     * A unit of replacement group left the owner's fleet of kind. When none of its aircraft is
     * left in the group, the owner's renewal rules for that group go with it.
     */
    public static void updateConnection(WorldMap world, int owner, int kind, int group) {
        if (group < 0) {
            return;
        }
        for (Object entry : world.aircraft) {
            Aircraft unit = (Aircraft) entry;
            if (unit != null && unit.groupIndex == owner && unit.index == group) {
                return;
            }
        }
        StreamState company = (StreamState) CollectionUtils.getOrNull(owner, world.companies);
        if (company == null) {
            return;
        }
        java.util.Iterator rules = company.queue.iterator();
        while (rules.hasNext()) {
            LinkEntry rule = (LinkEntry) rules.next();
            if (rule.kind == kind && rule.groupId == group) {
                rules.remove();
            }
        }
    }

    /**
     * The unit stands at station for the order code: cargo aboard is delivered, kept or left for
     * transfer and the unit loads, as the stop rules do for every vehicle kind (bits 0x20000,
     * 0x40000 and 0x80000 of the code choose how).
     */
    public static void startLoading(WorldMap world, Aircraft unit, Station station, int code) {
        SharedUtils.processItems(world, unit, (Piece) station, code);
    }

    /**
     * The order holds the unit until it is loaded: bit 16 until every compartment is full, bit 30
     * until any compartment is. While that is unmet the unit takes on what waits at the station
     * and checks again 32 ticks later (true); otherwise it may leave (false).
     */
    public static boolean tryLoad(Integer code, Aircraft unit, WorldMap world) {
        int order = code;
        if (isLoaded(order, unit)) {
            return false;
        }
        Station station = (Station) CollectionUtils.getOrNull(order & 0xffff, world.stations);
        if (station == null) {
            return false;
        }
        SharedUtils.distributeItems(world, unit, (Piece) station);
        if (isLoaded(order, unit)) {
            return false;
        }
        unit.progress = 32;
        return true;
    }

    /** The load condition of the order code (see tryLoad); compartments without capacity pass. */
    private static boolean isLoaded(int code, Aircraft unit) {
        if ((code & 0x10000) != 0) {
            for (int cargo = 0; cargo < 20; cargo++) {
                if (SharedUtils.sumSlotCount(unit, cargo) < unit.countItems(cargo)) {
                    return false;
                }
            }
            return true;
        }
        if ((code & 0x40000000) != 0) {
            boolean any = false;
            for (int cargo = 0; cargo < 20; cargo++) {
                int capacity = unit.countItems(cargo);
                if (capacity > 0) {
                    if (SharedUtils.sumSlotCount(unit, cargo) >= capacity) {
                        return true;
                    }
                    any = true;
                }
            }
            return !any;
        }
        return true;
    }

    /**
     * Loaded and ready, the unit stays at its stand while the runway it stands at is closed to it
     * (wind, a storm without radar, a wreck: the limits of canApproach), checking again 32 ticks
     * later. A unit due for service (sleepMode) does not wait: it goes to its base.
     */
    public static boolean tryWait(WorldMap world, Aircraft unit, boolean sleepMode) {
        if (sleepMode) {
            return false;
        }
        Runway runway = (Runway) CollectionUtils.getOrNull(unit.rank, world.roadSegments);
        if (runway == null || AirportTraffic.canApproach(unit, runway, world)) {
            return false;
        }
        unit.progress = 32;
        return true;
    }
}
