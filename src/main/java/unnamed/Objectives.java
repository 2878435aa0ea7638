package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Goals of a map and the company changes that touch them. Kinds, as the deliveries count them
 * (SharedUtils): 0 amount units delivered to a town, 1 amount units of a cargo (the company field)
 * delivered at an industry or a town, 2 amount passengers carried between two towns; 3 a company
 * gains amount in worth, 4 a company holds amount in cash. All by year.
 */
public final class Objectives {
    // Share of another company a merger needs, in shares of TimeRules.SHARES.
    static final int MERGER_SHARES = 51;
    // The state of a goal whose year ended with no company meeting it.
    static final int RAN_OUT = -1;
    // The news kind of a takeover: a company kind that names two companies (BoardHelpers.streamFor).
    static final int BOUGHT = 16;

    private Objectives() {
    }

    /** The year new goals are set for: 10 to 19 years after the start. */
    public static int targetYear(WorldMap world, SeededRandom random) {
        return world.config.startYear + 10 + random.nextInt(10);
    }

    /** value, but never below floor. */
    public static long roundTo(long value, long floor) {
        return Math.max(value, floor);
    }

    /** count goals for different towns to reach three times their people, in whole 50s. */
    public static List townObjectives(WorldMap world, SeededRandom random, int count) {
        ArrayList goals = new ArrayList();
        ArrayList candidates = new ArrayList(world.towns);
        while (goals.size() < count && !candidates.isEmpty()) {
            Town town = (Town) candidates.remove(random.nextInt(candidates.size()));
            long amount = roundTo(town.population * 3L / 50L * 50L, 200L);
            goals.add(new Objective(0, amount, targetYear(world, random), 0, town.id, -1, -1, 0));
        }
        return goals;
    }

    /** count goals for different open industries to ship a year of their first cargo ten times over. */
    public static List industryObjectives(WorldMap world, SeededRandom random, int count) {
        ArrayList goals = new ArrayList();
        ArrayList candidates = new ArrayList();
        for (Object entry : world.industries) {
            Industry industry = (Industry) entry;
            if (!industry.closed && industry.production > 0) {
                candidates.add(industry);
            }
        }
        while (goals.size() < count && !candidates.isEmpty()) {
            Industry industry = (Industry) candidates.remove(random.nextInt(candidates.size()));
            int cargo = -1;
            for (int c = 0; c < 20 && cargo < 0; c++) {
                if ((industry.type.mask & 1 << c) != 0 && !industry.type.accepts(c)) {
                    cargo = c;
                }
            }
            if (cargo < 0) {
                continue;
            }
            long amount = roundTo(industry.production * 12L * 10L / 1000L * 1000L, 1000L);
            goals.add(new Objective(1, amount, targetYear(world, random), cargo, -1, -1, industry.id, 0));
        }
        return goals;
    }

    /**
     * count goals to carry passengers between two towns 20 to 80 cells apart (lower index first);
     * the amount grows with the distance.
     */
    public static List deliveryObjectives(WorldMap world, SeededRandom random, int count) {
        ArrayList goals = new ArrayList();
        ArrayList towns = world.towns;
        int attempts = count * 30;
        while (goals.size() < count && attempts-- > 0 && towns.size() > 1) {
            Town a = (Town) towns.get(random.nextInt(towns.size()));
            Town b = (Town) towns.get(random.nextInt(towns.size()));
            int distance = Math.max(Math.abs(a.x - b.x), Math.abs(a.y - b.y));
            if (a == b || distance < 20 || distance > 80) {
                continue;
            }
            long amount = roundTo(distance * 10L / 100L * 100L, 500L);
            goals.add(new Objective(2, amount, targetYear(world, random), 0, Math.min(a.id, b.id), Math.max(a.id, b.id), -1, 0));
        }
        return goals;
    }

    /**
     * A company starts over in its slot: its progress in every goal goes back to 0; with clearState
     * the goals it had met are open again.
     */
    public static void resetCompany(WorldMap world, StreamState company, boolean clearState) {
        int slot = company.channelIndex;
        for (Object entry : world.objectives) {
            Objective objective = (Objective) entry;
            objective.progress[slot] = 0L;
            if (clearState && objective.state == slot + 1) {
                objective.state = 0;
            }
        }
    }

    /**
     * The day's verdict on the open goals (state 0), once the day's progress is in: the first
     * company slot to reach a goal's amount meets it (state = slot + 1); a goal still open after
     * its year has run out.
     */
    public static void evaluate(WorldMap world) {
        int year = TimeRules.yearAt(world.config.startYear, world.day());
        ArrayList companies = world.companies;
        for (Object entry : world.objectives) {
            Objective objective = (Objective) entry;
            if (objective.state != 0) {
                continue;
            }
            for (int slot = 0; slot < companies.size() && slot < objective.progress.length; slot++) {
                StreamState company = (StreamState) companies.get(slot);
                if (company != null && !company.vacant && reached(world, objective, company, slot)) {
                    objective.state = slot + 1;
                    break;
                }
            }
            if (objective.state == 0 && year > objective.year) {
                objective.state = RAN_OUT;
            }
        }
    }

    /**
     * Whether the company in slot has reached the goal's amount: the deliveries counted for it, its
     * worth's gain since its start (GameState.companyValues) or its cash.
     */
    static boolean reached(WorldMap world, Objective objective, StreamState company, int slot) {
        return progress(world, objective, slot) >= objective.amount;
    }

    /**
     * How far the company in slot has come towards the goal's amount (the goals panel shows it):
     * the deliveries counted for it, its worth's gain since its start, or its cash.
     */
    public static long progress(WorldMap world, Objective objective, int slot) {
        switch (objective.kind) {
            case 3:
                return slot >= 0 && slot < world.companyValues.length ? world.companyValues[slot] : 0L;
            case 4:
                StreamState company = (StreamState) CollectionUtils.getOrNull(slot, world.companies);
                return company != null ? company.baseTime : 0L;
            default:
                return slot >= 0 && slot < objective.progress.length ? objective.progress[slot] : 0L;
        }
    }

    /** A company that has stopped trading is for sale at its value (the companies list's "settled"). */
    public static boolean isFailing(StreamState company) {
        return company.inactive;
    }

    /** What a company is worth to a buyer: its value now, never below nothing. */
    public static long value(WorldMap world, StreamState company) {
        return Math.max(Valuation.netWorth(world, (ActionState) company), 0L);
    }

    /**
     * company buys the company in slot target outright (ExchangeAction): one that has stopped
     * trading sells for its value, a healthy rival for half as much again, and a healthy company a
     * player runs is not for sale. The buyer pays, takes all the shares and merges it.
     */
    public static void handle(WorldMap world, StreamState company, ExchangeAction exchange) {
        int target = exchange.target;
        StreamState other = (StreamState) CollectionUtils.getOrNull(target, world.companies);
        if (other == null || other == company || other.vacant) {
            return;
        }
        boolean failing = isFailing(other);
        if (!failing && CollectionToArray.isOwned(world, target)) {
            return;
        }
        long price = failing ? value(world, other) : value(world, other) * 3L / 2L;
        if (company.baseTime < price) {
            return;
        }
        MapOps.spend(world, company, 0, price);
        ArrayList holdings = company.holdings;
        for (int i = holdings.size() - 1; i >= 0; i--) {
            if (((Holding) holdings.get(i)).owner == target) {
                holdings.remove(i);
            }
        }
        holdings.add(new Holding(target, TimeRules.SHARES, price / TimeRules.SHARES, world.getPhase()));
        merge(world, company, target);
    }

    /**
     * company takes over the company in slot target, of which it holds at least MERGER_SHARES
     * shares: cash, loan, track, roads, stations, depots and vehicles pass to it, and the target's
     * slot falls vacant.
     */
    public static void merge(WorldMap world, StreamState company, int target) {
        StreamState other = (StreamState) CollectionUtils.getOrNull(target, world.companies);
        if (other == null || other == company || other.vacant) {
            return;
        }
        Holding held = null;
        for (Object entry : company.holdings) {
            if (((Holding) entry).owner == target) {
                held = (Holding) entry;
            }
        }
        if (held == null || held.shares < MERGER_SHARES) {
            return;
        }
        int from = other.channelIndex;
        byte to = (byte) company.channelIndex;
        company.baseTime += other.baseTime;
        company.elapsed += other.elapsed;
        company.holdings.remove(held);
        for (int cell = 0; cell < world.owners.length; cell++) {
            if (world.owners[cell] == from) {
                world.owners[cell] = to;
            }
            if (world.roadOwners[cell] == from) {
                world.roadOwners[cell] = to;
            }
        }
        for (Object entry : world.stations) {
            Station station = (Station) entry;
            if (station != null && station.owner == from) {
                station.owner = company.channelIndex;
            }
        }
        for (Object entry : world.depots) {
            Depot depot = (Depot) entry;
            if (depot != null && depot.owner == from) {
                depot.owner = company.channelIndex;
            }
        }
        VehicleRules.transferFleet(world, from, company.channelIndex);
        other.baseTime = 0L;
        other.elapsed = 0L;
        other.vacant = true;
        other.shareCount = 0;
        other.holdings.clear();
        resetCompany(world, other, true);
        // The news of it names both: the one bought in the low byte, the buyer above it (BoardHelpers.streamFor).
        WorldRules.postNotice(BOUGHT, from | company.channelIndex << 8, world);
        WorldRules.onNetworkChanged(world);
    }
}
