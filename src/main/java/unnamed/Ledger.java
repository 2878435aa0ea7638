package unnamed;

/**
 * Money in and out of a company, booked by ledger category (0 construction, 1 vehicles,
 * 2 running costs, 5 sales). Spending goes through MapOps.spend; takings are its mirror.
 */
public final class Ledger {
    private Ledger() {
    }

    public static void debit(WorldMap world, StreamState company, int category, long amount) {
        MapOps.spend(world, company, category, amount);
    }

    public static void credit(WorldMap world, StreamState company, int category, long amount) {
        company.baseTime += amount;
        company.income += amount;
        company.ledger[category] += amount;
    }

    /** Credits the company in slot owner, if there is one. */
    public static void credit(WorldMap world, int owner, int category, long amount) {
        StreamState company = (StreamState) CollectionUtils.getOrNull(owner, world.companies);
        if (company != null) {
            credit(world, company, category, amount);
        }
    }

    /** What a new vehicle of base price costs this year, priced as the fleet rules price vehicles. */
    public static long purchasePrice(WorldMap world, long basePrice) {
        return WorldRules.scaledCost(world, basePrice, Construction.VEHICLE_COSTS, 0, 12);
    }
}
