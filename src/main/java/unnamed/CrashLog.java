package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The world's crashes (WorldMap.crashLog): counter counts every crash so far, crashes keeps the
 * latest of them (Warning), at most MAX, as many as a save holds.
 */
public final class CrashLog {
    public static final int MAX = 1000;
    public int counter;
    public final ArrayList crashes;

    public CrashLog(int counter, ArrayList crashes) {
        this.counter = counter;
        this.crashes = crashes;
    }

    /**
     * Logs a crash at cell of the vehicles in effects (IncidentEffect). The dead are the
     * passengers aboard them (cargo kind 0).
     */
    public static void report(WorldMap world, int cell, List effects) {
        ArrayList victims = new ArrayList<>(effects.size());
        int deaths = 0;
        for (Object entry : effects) {
            IncidentEffect effect = (IncidentEffect) entry;
            Incident incident = effect.incident;
            String name = effect.vehicle instanceof RouteState ? ((RouteState) effect.vehicle).label : "";
            victims.add(new Sample2(incident.owner, incident.kind, incident.id, name));
            for (Object lot : effect.vehicle.getBuckets()[0]) {
                deaths += ((Cargo) lot).amount;
            }
        }
        CrashLog log = world.crashLog;
        log.counter++;
        if (log.crashes.size() >= MAX) {
            log.crashes.remove(0);
        }
        log.crashes.add(new Warning(victims, cell, world.getPhase(), deaths));
    }
}
