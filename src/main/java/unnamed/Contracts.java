package unnamed;

/**
 * Delivery contracts on offer to the companies: an open contract (company -1) is taken by the
 * first company to accept it; one given up costs a tenth of its amount, at a cargo unit's price
 * of 10, and goes back on offer.
 */
public final class Contracts {
    static final long UNIT_PRICE = 10L;

    private Contracts() {
    }

    public static void handle(WorldMap world, StreamState company, AcceptContract accept) {
        Contract contract = (Contract) CollectionUtils.getOrNull(accept.contract, world.contracts);
        if (contract == null || contract.company != -1 || contract.deadline <= world.getPhase()) {
            return;
        }
        contract.company = company.channelIndex;
    }

    public static void handle(WorldMap world, StreamState company, ContractCancelAction cancel) {
        Contract contract = (Contract) CollectionUtils.getOrNull(cancel.contract, world.contracts);
        if (contract == null || contract.company != company.channelIndex) {
            return;
        }
        long penalty = WorldRules.scaledCost(world, contract.amount * UNIT_PRICE / 10L, Construction.CLEAR_COSTS, 0, 12);
        MapOps.spend(world, company, 0, penalty);
        contract.company = -1;
    }
}
