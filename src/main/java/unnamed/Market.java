package unnamed;

/**
 * The market rules of the tick loop: which vehicle models are on sale, and the delivery contracts
 * (Contracts) that fall due. A contract a company holds is settled on its deadline day: the reward
 * when the amount asked has been delivered, else the penalty. Every tick a change of the
 * fleets marks the stop rules' routes stale and, after all other rules, the chronicle is held to
 * what a save keeps.
 */
public final class Market {
    // The newest news lines a save keeps (SaveCodec writes no more, its reader takes no more).
    static final int NEWS_KEPT = 4000;
    // Ledger rows (Ledger): 3 income, 0 construction and other spending.
    static final int INCOME = 3;
    static final int OTHER = 0;

    private Market() {
    }

    /**
     * Whether model (a consist's engine, Callbacks.findArea) can be bought again as it was: it is
     * on sale this year, fitted for variant (its cargo kind; -1 for the model's own) and was paid
     * for (price above 0: a model given with a scenario is not on the market).
     */
    public static boolean isModelAvailable(WorldMap world, int modelId, int variant, long price) {
        Area model = world.callbacks.findArea(modelId);
        if (model == null || price <= 0L || !model.availableIn(TimeRules.yearAt(world.config.startYear, world.day()))) {
            return false;
        }
        if (variant < 0) {
            return true;
        }
        for (int kind : model.variants) {
            if (kind == variant) {
                return true;
            }
        }
        return false;
    }

    /** Contracts held by a company whose deadline is today are settled: reward or penalty. */
    public static void dailyUpdate(WorldMap world) {
        int today = world.day();
        for (Object entry : world.contracts) {
            Contract contract = (Contract) entry;
            if (contract == null || contract.deadline != today || contract.company < 0) {
                continue;
            }
            StreamState company = (StreamState) CollectionUtils.getOrNull(contract.company, world.companies);
            if (company == null) {
                continue;
            }
            if (contract.delivered >= contract.amount) {
                Ledger.credit(world, company, INCOME, contract.reward);
            } else {
                MapOps.spend(world, company, OTHER, contract.penalty);
                contract.strikes++;
            }
        }
    }

    /**
     * Vehicles were bought, sold, lost or given new orders this tick (mapDirty): the stop rules
     * route transfer cargo along the orders, so their map of next stops is stale now.
     */
    public static void tickUpdate(WorldMap world) {
        if (world.mapDirty) {
            world.neighborMapDirty = true;
            world.mapDirty = false;
        }
    }

    /** After the tick: the chronicle keeps its newest NEWS_KEPT lines. */
    public static void lateTickUpdate(WorldMap world) {
        int excess = world.news.size() - NEWS_KEPT;
        if (excess > 0) {
            world.news.subList(0, excess).clear();
        }
    }
}
