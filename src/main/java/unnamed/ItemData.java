package unnamed;

import java.util.ArrayList;

/**
 * An aircraft as the fleet screens show it; its group is the shared-order group it flies in.
 */
public final class ItemData extends FleetRow {
    public ItemData(Aircraft aircraft) {
        super(aircraft.routeId, aircraft.groupIndex, aircraft.label, aircraft.groupNumber, stationsOf(aircraft), aircraft.posX, aircraft.posY, !aircraft.isPaused);
    }

    // An aircraft's order words (the station in the low 16 bits), as FleetRow keeps them.
    private static int[] stationsOf(Aircraft aircraft) {
        ArrayList codes = aircraft.candidates;
        int[] stations = new int[codes.size()];
        for (int i = 0; i < stations.length; i++) {
            stations[i] = ((Number) codes.get(i)).intValue();
        }
        return stations;
    }
}
