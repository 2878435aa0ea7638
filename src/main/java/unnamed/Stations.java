package unnamed;

import java.util.ArrayList;

/**
 * Station and rating rules of the tick loop's calendar steps: every 64 ticks the production round
 * (SharedUtils.scoreCandidates) puts what the houses and industries around each station make there,
 * and a station's rating of each cargo follows how long ago a vehicle last called for it, how much
 * waits and how good that vehicle was (lastTimes, levelValues); each month starts a new counting
 * period at every town and moves the companies' ratings there; each year the vehicles' income
 * moves to last year's; once a week cargo left waiting too long for its station's rating goes.
 */
public final class Stations {
    // Days a station rated 255 keeps waiting cargo.
    static final long KEEP_DAYS = 30L;
    // Ticks a train stands at a stop for each car.
    static final int LOAD_TICKS_PER_CAR = 8;

    private Stations() {
    }

    public static void monthlyUpdate(WorldMap world) {
        SharedUtils.updateScores(world);
    }

    public static void yearlyUpdate(WorldMap world) {
        SharedUtils.rotateCounters(world);
    }

    /**
     * The day's production round (SharedUtils.scoreCandidates): the houses and industries around
     * each station put their passengers, mail and goods there, bound for the stations its vehicles
     * reach, and each station's rating of a cargo (Piece.weights) moves towards how well it is
     * served. The stock each station shows is then what waits there.
     */
    public static void periodicUpdate(WorldMap world) {
        SharedUtils.scoreCandidates(world);
        for (Object entry : world.stations) {
            if (entry instanceof CellInfo) {
                CellInfo station = (CellInfo) entry;
                long[] stock = station.stock;
                for (int cargo = 0; cargo < stock.length && cargo < station.links.length; cargo++) {
                    stock[cargo] = waitingAt(station, cargo);
                }
            }
        }
    }

    /**
     * Once a week cargo that has waited too long at a station goes, and is counted there as lost
     * (CellInfo.totals, ElapsedThresholdUpdater): a well rated station keeps it up to 30 days, one
     * rated 128 half as long, one rated 0 a few hours.
     */
    public static void periodicCheck(WorldMap world) {
        for (Object entry : world.stations) {
            if (!(entry instanceof CellInfo)) {
                continue;
            }
            CellInfo station = (CellInfo) entry;
            for (int cargo = 0; cargo < station.links.length && cargo < station.totals.length; cargo++) {
                if (station.links[cargo] == null || station.links[cargo].isEmpty()) {
                    continue;
                }
                long keep = (station.ratings[cargo] + 1L) * KEEP_DAYS * world.ticksPerDay() / 256L;
                CollectionsUtil.removeIfMutable(station.links[cargo], new ElapsedThresholdUpdater(world, keep, station, cargo));
            }
        }
    }

    /**
     * A consist stands at station for its current order: the cargo aboard is delivered, kept or
     * left for transfer and it takes on what waits there, as every vehicle kind does at its stops
     * (SharedUtils.processItems; bits 0x20000, 0x40000 and 0x80000 of the order choose how). The
     * tick loop calls it again while a full-load order is unmet. It stands LOAD_TICKS_PER_CAR
     * ticks for each car.
     */
    public static int loadingTime(WorldMap world, TrainConsist consist, CellInfo station) {
        ArrayList orders = consist.orderQueue;
        int order = orders.isEmpty() ? 0 : ((Number) orders.get(Math.floorMod(consist.order, orders.size()))).intValue();
        SharedUtils.processItems(world, new Carrier(consist), station, order);
        return consist.wagonIds.length * LOAD_TICKS_PER_CAR;
    }

    /**
     * A consist as the stop rules see a vehicle (NodeInfo): its owner, orders, the cargo in its
     * cars (buckets) and their room per cargo kind, this year's income as its profit, and its top
     * speed in km/h as the rating it earns stations, as an aircraft's model speed is.
     */
    static final class Carrier implements NodeInfo {
        final TrainConsist consist;
        // The week of the last renewal check and the ready flag: the stop rules read neither.
        int week;
        boolean ready = true;

        Carrier(TrainConsist consist) {
            this.consist = consist;
        }

        public int getId() {
            return this.consist.trainId;
        }

        public int getCursor() {
            return this.consist.companyIndex();
        }

        public int getOrder() {
            return this.consist.order;
        }

        public ArrayList getHistory() {
            return this.consist.orderQueue;
        }

        public ArrayList[] getBuckets() {
            return this.consist.buckets;
        }

        public int countItems(int cargo) {
            return cargo < this.consist.buckets.length ? this.consist.sumForOffset(cargo) : 0;
        }

        public int getLevel() {
            return this.consist.topSpeed() * 2700 / 65536;
        }

        public long getTimeOffset() {
            return this.consist.income;
        }

        public void setTimeOffset(long profit) {
            this.consist.income = profit;
        }

        public int getFlags() {
            return this.week;
        }

        public void setFlags(int week) {
            this.week = week;
        }

        public boolean isReady() {
            return this.ready;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }
    }

    /**
     * Whether a consist that has loaded stays at its stop: it keeps standing while its timetabled
     * departure (departureTime) is still ahead, unless it is called away for renewal.
     */
    public static boolean handleArrival(WorldMap world, TrainConsist consist, boolean replace) {
        return !replace && consist.departureTime > world.tickCounter;
    }

    /**
     * A consist halts at the stop of its order (the order's dwell): the station notes the call for
     * the cargo kinds it has waiting, the consist its arrival there, and the stop is served as a
     * road vehicle's is on arrival (SimUtils.applyRouteStep): the cargo aboard is delivered, kept or
     * left for transfer and it takes on what waits there (SharedUtils.processItems).
     */
    public static void serveStop(WorldMap world, TrainConsist consist, CellInfo station, int stopOrder) {
        for (int cargo = 0; cargo < station.links.length; cargo++) {
            if (station.links[cargo] != null && !station.links[cargo].isEmpty()) {
                station.lastTimes[cargo] = world.tickCounter;
            }
        }
        consist.currentStop = station.id;
        consist.arrivalTime = world.tickCounter;
        SharedUtils.processItems(world, new Carrier(consist), station, stopOrder);
    }

    /** Units of cargo waiting at station. */
    static long waitingAt(Piece station, int cargo) {
        if (cargo >= station.links.length || station.links[cargo] == null) {
            return 0L;
        }
        long total = 0L;
        for (Object lot : station.links[cargo]) {
            total += ((Cargo) lot).amount;
        }
        return total;
    }
}
