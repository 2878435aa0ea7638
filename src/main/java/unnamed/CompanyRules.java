package unnamed;

/**
 * Company rules of the tick loop. Ships pay their running costs monthLength times every 30 days
 * (the tick loop says when), each time the matching share of a year's. At the month's end a
 * company in the red is warned, and one in the red for more than three months stops trading and
 * is for sale (Objectives.isFailing).
 */
public final class CompanyRules {
    // Ledger row of running costs (Ledger).
    static final int RUNNING = 2;
    // Days in the red (StreamState.debtTimer, Finance) after which a company stops trading.
    static final long BANKRUPT_DAYS = 90L;
    // The news kind of a warning: a company kind (MenuSetSection.specialKeys, which give the row the
    // company's badge and the briefcase icon) that is no headline, as a monthly warning is not.
    static final int WARNING = 14;

    private CompanyRules() {
    }

    /** A rival (the computer) plays the company in slot, as CollectionToArray tells them apart. */
    public static boolean isAiCompany(WorldMap world, int slot) {
        return !CollectionToArray.isOwned(world, slot);
    }

    /**
     * Each ship's owner pays its model's yearly running costs (BoardUtils.upkeepCost) divided by
     * the payments in a year, 12 * monthLength; a ship stopped in its yard costs nothing. Trains
     * pay theirs in the tick loop's upkeep step (TrainLogic.updateAll), road vehicles and aircraft
     * in their daily rules.
     */
    public static void payRunningCosts(WorldMap world) {
        long payments = 12L * Math.max(world.config.monthLength, 1);
        for (Object entry : world.ships) {
            if (!(entry instanceof Track)) {
                continue;
            }
            Track ship = (Track) entry;
            StreamState company = (StreamState) CollectionUtils.getOrNull(ship.groupIndex, world.companies);
            Area model = world.callbacks.findArea(ship.itemId);
            if (company == null || company.vacant || model == null || ship.inDepot && ship.isStopped) {
                continue;
            }
            long share = BoardUtils.upkeepCost(world, model) / payments;
            if (share > 0L) {
                MapOps.spend(world, company, RUNNING, share);
            }
        }
    }

    /**
     * The month's report: a company in the red is warned, a warning line (kind 14) in the news,
     * and the day of it is kept as its last warning.
     */
    public static void monthlyReport(WorldMap world) {
        for (Object entry : world.companies) {
            StreamState company = (StreamState) entry;
            if (company == null || company.vacant || company.baseTime >= 0L) {
                continue;
            }
            WorldRules.postNotice(WARNING, company.channelIndex, world);
            if (company instanceof ActionState) {
                ((ActionState) company).lastWarning = world.getPhase();
            }
        }
    }

    /** A company in the red for more than BANKRUPT_DAYS days stops trading. */
    public static void monthlyCleanup(WorldMap world) {
        for (Object entry : world.companies) {
            StreamState company = (StreamState) entry;
            if (company != null && !company.vacant && company.debtTimer > BANKRUPT_DAYS) {
                company.inactive = true;
            }
        }
    }
}
