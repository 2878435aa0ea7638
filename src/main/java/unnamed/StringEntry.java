package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A station as its stop page (StopDetailsContent) reads it, copied from the world's station: count
 * is the cells it covers; per cargo kind, amounts what waits there, values its rating (0..255),
 * levels the time since a vehicle able to load the kind last called, in 64ths of a day (-1 never),
 * and marks how many vehicles calling here carry the kind; mask holds the kinds waiting or ever
 * called for. level is the rating of the vehicle that called last (Piece.levelValues, -1 before any
 * call). entries are the waiting lots by destination (StatEntry), largest first, each with how the
 * vehicles calling here serve its destination.
 */
public final class StringEntry {
    public final int id;
    public final int count;
    public final ArrayList entries;
    public final int mask;
    public final int level;
    public final int[] amounts;
    public final int[] values;
    public final int[] levels;
    public final int[] marks;
    // The cargo kinds each vehicle calling here carries, by its fleet kind and id (cargoOf).
    private final HashMap carried;

    public StringEntry(WorldMap world, Station station) {
        this.id = station.id;
        this.count = station.cells.size();
        this.amounts = new int[32];
        this.values = new int[32];
        this.levels = new int[32];
        this.marks = new int[32];
        this.carried = new HashMap();
        Piece piece = station instanceof Piece ? (Piece) station : null;
        int mask = 0;
        int level = -1;
        long lastCall = -1L;
        LinkedHashMap byTarget = new LinkedHashMap();
        for (int kind = 0; kind < 32; kind++) {
            for (Object entry : station.cargo[kind]) {
                Cargo lot = (Cargo) entry;
                this.amounts[kind] += lot.amount;
                StatEntry row = (StatEntry) byTarget.get(Integer.valueOf(lot.target));
                if (row == null) {
                    row = new StatEntry(lot.target, -1);
                    row.level = lot.target >= 0 ? 1 : -1;
                    byTarget.put(Integer.valueOf(lot.target), row);
                }
                row.counts[kind] += lot.amount;
            }
            this.values[kind] = station.ratings[kind];
            long last = piece != null ? piece.lastTimes[kind] : -1L;
            this.levels[kind] = last < 0L ? -1 : (int) ((world.tickCounter - last) * 64L / Math.max(1, world.ticksPerDay()));
            if (last > lastCall) {
                lastCall = last;
                level = piece.levelValues[kind];
            }
            if (this.amounts[kind] > 0 || last >= 0L) {
                mask |= 1 << kind;
            }
        }
        this.mask = mask;
        this.level = level;
        ArrayList entries = new ArrayList(byTarget.values());
        entries.sort((a, b) -> Integer.compare(((StatEntry) b).total(), ((StatEntry) a).total()));
        this.entries = entries;
        List[] fleets = {world.trains, world.agents, world.ships, world.aircraft};
        for (int fleet = 0; fleet < fleets.length; fleet++) {
            for (Object entry : fleets[fleet]) {
                if (!(entry instanceof Vehicle) || !callsAt(((Vehicle) entry).getOrders(), station.id)) {
                    continue;
                }
                Vehicle vehicle = (Vehicle) entry;
                Area model = world.callbacks.resolveArea(vehicle.getModel());
                int kinds = 0;
                for (int kind : model != null ? model.values : new int[0]) {
                    if (kind >= 0 && kind < 32) {
                        kinds |= 1 << kind;
                    }
                }
                ArrayList[] holds = vehicle.getHolds();
                for (int kind = 0; holds != null && kind < holds.length && kind < 32; kind++) {
                    if (!holds[kind].isEmpty()) {
                        kinds |= 1 << kind;
                    }
                }
                for (int kind = 0; kind < 32; kind++) {
                    if ((kinds & 1 << kind) != 0) {
                        this.marks[kind]++;
                    }
                }
                this.carried.put(Long.valueOf((long) fleet << 32 | vehicle.getId() & 0xffffffffL), Integer.valueOf(kinds));
                // A destination this vehicle also calls at has a trip from here (3), or is served
                // poorly (2) when it carries none of the kinds waiting for it.
                for (Object row : entries) {
                    StatEntry stat = (StatEntry) row;
                    if (stat.id >= 0 && callsAt(vehicle.getOrders(), stat.id)) {
                        stat.level = Math.max(stat.level, (kinds & stat.kinds()) != 0 ? 3 : 2);
                    }
                }
            }
        }
    }

    /**
     * Reads into the snapshot's rows of the vehicles calling here (the rows the stop page lists) the
     * model, load, capacity and current stop of their vehicles.
     */
    public final void readRows(WorldMap world, FrameResult frame) {
        List[] rows = {frame.games, frame.players, frame.enemies, frame.itemsList};
        List[] fleets = {world.trains, world.agents, world.ships, world.aircraft};
        for (int fleet = 0; fleet < rows.length; fleet++) {
            for (Object entry : rows[fleet]) {
                FleetRow row = (FleetRow) entry;
                if (!GameUtil.hasFlagValue(this, row.ids)) {
                    continue;
                }
                for (Object vehicle : fleets[fleet]) {
                    if (vehicle instanceof Vehicle && ((Vehicle) vehicle).getId() == row.id) {
                        row.readVehicle((Vehicle) vehicle);
                    }
                }
            }
        }
    }

    // Orders are codes with the station in the low 16 bits; a set top bit names none.
    static boolean callsAt(List orders, int station) {
        for (Object order : orders) {
            int code = ((Number) order).intValue();
            if ((code & 0x80000000) == 0 && (code & 0xffff) == station) {
                return true;
            }
        }
        return false;
    }

    /** The cargo kinds (bits) the vehicle of a fleet (0 trains, 1 road, 2 ships, 3 aircraft) carries, 0 for one that doesn't call here. */
    public final int cargoOf(int fleet, int vehicleId) {
        Integer kinds = (Integer) this.carried.get(Long.valueOf((long) fleet << 32 | vehicleId & 0xffffffffL));
        return kinds != null ? kinds.intValue() : 0;
    }
}
