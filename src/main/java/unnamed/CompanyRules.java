package unnamed;

/** Company rules of the tick loop. */
public final class CompanyRules {
    private CompanyRules() {
    }

    /** A rival (the computer) plays the company in slot, as CollectionToArray tells them apart. */
    public static boolean isAiCompany(WorldMap world, int slot) {
        return !CollectionToArray.isOwned(world, slot);
    }
}
