package unnamed;

import java.util.Iterator;

/**
 * Station and rating rules of the tick loop's calendar steps: each month starts a new counting
 * period at every town and moves the companies' ratings there; each year the vehicles' income
 * moves to last year's. Every 64 ticks a station's rating of each cargo it has been called for
 * follows how long ago a vehicle last called for it and how good that vehicle was (lastTimes,
 * levelValues); once a week cargo left waiting at a poorly rated station goes elsewhere.
 */
public final class Stations {
    // Ratings run 0..255 and move by at most this much a step.
    static final int RATING_STEP = 2;
    // Below this rating waiting cargo starts to drift away.
    static final int DRIFT_BELOW = 128;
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
     * Moves each rating towards its target: 255 less 6 for each day since a vehicle last called
     * (at most 25 days count), less up to 60 for a poor vehicle (levelValues, 0..255), less 20
     * when more than 300 units wait and 40 past 1000.
     */
    public static void periodicUpdate(WorldMap world) {
        long now = world.tickCounter;
        for (Object entry : world.stations) {
            if (!(entry instanceof Piece)) {
                continue;
            }
            Piece station = (Piece) entry;
            for (int cargo = 0; cargo < station.lastTimes.length; cargo++) {
                long last = station.lastTimes[cargo];
                if (last < 0L) {
                    continue;
                }
                int days = (int) Math.min((now - last) / 64L, 25L);
                int vehicle = Math.max(0, Math.min(station.levelValues[cargo], 255));
                long waiting = waitingAt(station, cargo);
                int target = 255 - days * 6 - (255 - vehicle) * 60 / 255 - (waiting > 1000L ? 40 : waiting > 300L ? 20 : 0);
                int rating = station.ratings[cargo];
                station.ratings[cargo] = rating + Math.max(-RATING_STEP, Math.min(RATING_STEP, target - rating));
            }
            if (station instanceof CellInfo) {
                long[] stock = ((CellInfo) station).stock;
                for (int cargo = 0; cargo < stock.length && cargo < station.links.length; cargo++) {
                    stock[cargo] = waitingAt(station, cargo);
                }
            }
        }
    }

    /**
     * Once a week each waiting lot at a station rated below 128 loses a share of its units (a
     * quarter at rating 0), and its cost with them; an emptied lot is dropped.
     */
    public static void periodicCheck(WorldMap world) {
        for (Object entry : world.stations) {
            if (!(entry instanceof Piece)) {
                continue;
            }
            Piece station = (Piece) entry;
            for (int cargo = 0; cargo < station.links.length; cargo++) {
                int rating = station.ratings[cargo];
                if (rating >= DRIFT_BELOW || station.links[cargo] == null) {
                    continue;
                }
                Iterator lots = station.links[cargo].iterator();
                while (lots.hasNext()) {
                    Cargo lot = (Cargo) lots.next();
                    int lost = (int) ((long) lot.amount * (DRIFT_BELOW - rating) / (DRIFT_BELOW * 4));
                    if (lost <= 0) {
                        continue;
                    }
                    lot.cost -= lot.cost * lost / lot.amount;
                    lot.amount -= lost;
                    if (lot.amount <= 0) {
                        lots.remove();
                    }
                }
            }
        }
    }

    /** Ticks a consist stands at station to load and unload: LOAD_TICKS_PER_CAR for each car. */
    public static int loadingTime(WorldMap world, TrainConsist consist, CellInfo station) {
        return consist.wagonIds.length * LOAD_TICKS_PER_CAR;
    }

    /**
     * Whether a consist that has loaded stays at its stop: it keeps standing while its timetabled
     * departure (departureTime) is still ahead, unless it is called away for renewal.
     */
    public static boolean handleArrival(WorldMap world, TrainConsist consist, boolean replace) {
        return !replace && consist.departureTime > world.tickCounter;
    }

    /**
     * A consist halts at a stop it only serves in passing (the order's dwell): the station notes
     * the call for the cargo kinds it has waiting, and the consist its arrival there.
     */
    public static void serveStop(WorldMap world, TrainConsist consist, CellInfo station, int stopOrder) {
        for (int cargo = 0; cargo < station.links.length; cargo++) {
            if (station.links[cargo] != null && !station.links[cargo].isEmpty()) {
                station.lastTimes[cargo] = world.tickCounter;
            }
        }
        consist.currentStop = station.id;
        consist.arrivalTime = world.tickCounter;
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
