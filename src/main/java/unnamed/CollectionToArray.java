package unnamed;

/**
 * Who plays a company: a slot is owned (player controlled) unless one of the world's rivals plays
 * it. Rivals plan for themselves, so the planner and the renewal rules treat them apart.
 */
public final class CollectionToArray {
    private CollectionToArray() {
    }

    public static boolean isOwned(WorldMap world, int slot) {
        for (Object entry : world.economies) {
            Group2 rival = (Group2) entry;
            if (rival != null && rival.companyId == slot) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPlayerControlled(WorldMap world, int slot) {
        return isOwned(world, slot);
    }
}
