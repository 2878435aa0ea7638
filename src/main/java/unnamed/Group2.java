package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The state of one computer rival, kept in the world's list of rivals and saved with it: the
 * company slot it plays, its personality and style (0..3), the budget it may spend, the routes it
 * runs, and what it remembers between planning rounds (pairs it tried, vehicles standing idle,
 * routes on hold, each keyed and valued as the planner packs them). roadWays and railWays (0..2)
 * are how many tracks or lanes it builds; cautious rivals keep more money back.
 */
public final class Group2 {
    public final int companyId;
    // The company slot under the names the planners read it by.
    public final int companyIndex;
    public final int streamId;
    public final int playerIndex;
    public final int personality;
    /** The personality as the planner scales budgets by it ((weight + 2) / 4). */
    public final int weight;
    public int budget;
    public int style;
    public int roadWays;
    public int railWays;
    public boolean cautious;
    /** Its routes (Item), under both names the planners use. */
    public final ArrayList routes;
    public final ArrayList items;
    public final HashMap triedPairs;
    public final HashMap standingVehicles;
    public final HashMap heldRoutes;
    /** Road links it has laid between towns (Criteria) and the routes it aims to serve. */
    public final ArrayList criteria;
    public final ArrayList targets;
    /** When each packed pair was last tried, and when each route started, in tick blocks. */
    public final HashMap lastSeen;
    public final HashMap startTimes;
    public final HashMap etas;
    public final HashMap lookup;
    /** The town it started from, and the tick blocks of its first and next planning round. */
    public int anchorIds;
    public int startTick;
    public int nextPlanTick;
    /** Look of its company: name style code, colour and pattern, and a mirrored logo. */
    public int modifier;
    public int colorIndex;
    public int patternIndex;
    public boolean flipped;
    /** Its rail search in progress (null when none), kept between ticks and in its save. */
    public SegmentSearch search;

    public Group2(int companyId, int personality) {
        this.companyId = companyId;
        this.companyIndex = companyId;
        this.streamId = companyId;
        this.playerIndex = companyId;
        this.personality = personality;
        this.weight = personality;
        this.routes = new ArrayList();
        this.items = this.routes;
        this.triedPairs = new HashMap();
        this.standingVehicles = new HashMap();
        this.heldRoutes = new HashMap();
        this.criteria = new ArrayList();
        this.targets = new ArrayList();
        this.lastSeen = new HashMap();
        this.startTimes = new HashMap();
        this.etas = new HashMap();
        this.lookup = new HashMap();
        this.anchorIds = -1;
    }

    // The network the rival plans to build (null for none), kept by saves.
    public RouteSet network;
}
