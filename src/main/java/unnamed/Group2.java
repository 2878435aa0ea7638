package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The state of one computer rival, kept in the world's list of rivals and saved with it: the
 * company slot it plays, its home town and style (0..3), the routes it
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
    // The second value it is made with, which the founding rules and saves give as the town it
    // starts from (anchorIds); the planner scales budgets by the same value ((weight + 2) / 4).
    public final int personality;
    public final int weight;
    public int style;
    public int roadWays;
    public int railWays;
    public boolean cautious;
    /** Its routes (Criteria), under the four names the planners use. */
    public final ArrayList routes;
    public final ArrayList items;
    public final HashMap triedPairs;
    public final HashMap standingVehicles;
    public final HashMap heldRoutes;
    public final ArrayList criteria;
    public final ArrayList targets;
    /** When each packed pair was last tried, and since when each vehicle stands idle, in tick blocks. */
    public final HashMap lastSeen;
    public final HashMap startTimes;
    public final HashMap etas;
    public final HashMap lookup;
    /** The town it started from, and the tick block of its next planning round. */
    public int anchorIds;
    public int nextPlanTick;
    /** Look of its company (its name's style code is style): colour and pattern, and a mirrored logo. */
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
        // The links it builds (tryBuildPiece) are its saved routes and the ones its vehicles
        // serve (findTarget).
        this.criteria = this.routes;
        this.targets = this.criteria;
        // The planners' names for the maps the save keeps: when each pair was tried (recordTime,
        // isRecent), and since when each vehicle stands idle (isStale, the daily pass).
        this.lastSeen = this.triedPairs;
        this.startTimes = this.standingVehicles;
        this.etas = this.standingVehicles;
        this.lookup = new HashMap();
        // The founding rules (RoutePlanner.placeStartingUnits) give the town it starts from here,
        // and saves keep no other field for it.
        this.anchorIds = personality;
    }

    // The network the rival plans to build (null for none), kept by saves.
    public RouteSet network;
}
