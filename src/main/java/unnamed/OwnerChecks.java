package unnamed;

/**
 * Checks on the owner of a vehicle the vehicle rules make: a player's vehicles are renewed when
 * due whatever they earn, a rival's only once they stop paying.
 */
public final class OwnerChecks {
    private OwnerChecks() {
    }

    /** The company in slot is played by a player, not a rival (CollectionToArray.isOwned). */
    public static boolean isExempt(WorldMap world, int slot) {
        return CollectionToArray.isOwned(world, slot);
    }
}
