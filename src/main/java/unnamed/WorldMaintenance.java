package unnamed;

import java.util.ArrayList;

/**
 * Daily upkeep of the world's records, as the tick loop calls it after the company and rival
 * rules of the day, and the track's wear and repair: track worn out (trackWear) breaks at the turn
 * of the month, and a repair paid for (Maintenance) makes the track whole again over some days.
 */
public final class WorldMaintenance {
    // A cell's track breaks at the month's turn once its wear has reached this.
    static final int WORN_OUT = 200;
    // A repair is done once its progress reaches this; it gains REPAIR_STEP a day.
    static final int REPAIR_DONE = 100;
    static final int REPAIR_STEP = 20;

    private WorldMaintenance() {
    }

    /**
     * Each company's value change since its start, and the lowest one a goal keeps; the goals are
     * judged on the day's progress; repairs go on.
     */
    public static void dailyUpdate(WorldMap world) {
        SharedUtils.recordDistances(world);
        Objectives.evaluate(world);
        advanceRepairs(world);
    }

    /** Posts a news line of kind about the vehicle index, as the airport rules post theirs. */
    public static void postEvent(int kind, int index, WorldMap world) {
        WorldRules.postNotice(kind, index, world);
    }

    /**
     * The network changed since the last step: the stop rules' tables (the industries and
     * stations near each other, the first stop towards every station) are built again now, before
     * any vehicle loads by them.
     */
    public static void rebuildDirty(WorldMap world) {
        if (world.networkDirty) {
            SharedUtils.buildLookupTables(world);
        }
        if (world.neighborMapDirty) {
            SharedUtils.buildNeighborMap(world);
        }
        world.wasDirty = false;
    }

    /** Track worn out breaks: the cell joins brokenTracks, its wear starts again and paths avoid it. */
    public static void monthlyUpdate(WorldMap world) {
        byte[] wear = world.trackWear;
        boolean broke = false;
        for (int cell = 0; cell < wear.length; cell++) {
            if (world.trackBits[cell] != 0 && (wear[cell] & 0xff) >= WORN_OUT && world.brokenTracks.add(cell)) {
                wear[cell] = 0;
                broke = true;
                int width = world.config.width;
                world.markDirty(cell % width, cell / width);
            }
        }
        if (broke) {
            world.blockedCache = null;
            world.pathfinder.invalidate();
        }
    }

    /** Each repair under way gains a day's work; a finished one leaves the track whole. */
    static void advanceRepairs(WorldMap world) {
        ArrayList done = new ArrayList();
        for (Object entry : world.trackRepairs) {
            int cell = ((Number) entry).intValue();
            Integer progress = (Integer) world.repairProgress.get(cell);
            int next = (progress != null ? progress : 0) + REPAIR_STEP;
            if (next >= REPAIR_DONE) {
                done.add(cell);
            } else {
                world.repairProgress.put(cell, next);
            }
        }
        for (Object entry : done) {
            int cell = ((Number) entry).intValue();
            world.trackRepairs.remove(cell);
            world.repairProgress.remove(cell);
            world.brokenTracks.remove(cell);
            world.trackWear[cell] = 0;
            int width = world.config.width;
            world.markDirty(cell % width, cell / width);
        }
        if (!done.isEmpty()) {
            world.blockedCache = null;
            world.pathfinder.invalidate();
        }
    }
}
