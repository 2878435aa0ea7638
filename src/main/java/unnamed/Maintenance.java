package unnamed;

/**
 * Track repairs: broken track of a company can be put under repair at a price; the repair then
 * runs with its progress kept in repairProgress until the track is whole again.
 */
public final class Maintenance {
    private Maintenance() {
    }

    public static void handle(WorldMap world, StreamState company, MaintenanceAction repair) {
        if (!world.isStrictlyInBounds(repair.x, repair.y)) {
            return;
        }
        int cell = world.toIndex(repair.x, repair.y);
        if (!world.brokenTracks.contains(cell) || world.owners[cell] != company.channelIndex || world.trackRepairs.contains(cell)) {
            return;
        }
        long cost = WorldRules.scaledCost(world, 150L, TrackBuilder.TRACK_COSTS, cell, 8);
        if (company.baseTime < cost) {
            return;
        }
        MapOps.spend(world, company, 0, cost);
        world.trackRepairs.add(cell);
        world.repairProgress.put(cell, 0);
        world.markDirty(repair.x, repair.y);
    }
}
