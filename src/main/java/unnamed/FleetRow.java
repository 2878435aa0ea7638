package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What the fleet screens show of one vehicle, copied on the simulation thread so the UI reads it
 * without touching the live vehicle. Readers from several versions name the same values
 * differently, so those values stand under each name.
 */
public abstract class FleetRow {
    public final int id;
    // Company slot of the owner.
    public final int owner;
    public final int ownerId;
    public final int colorIndex;
    public final String name;
    // Shared-order group, -1 for none; the fleet lists filter on it.
    public final int groupId;
    public final int category;
    // Each order's word, in order (the station in the low 16 bits; ToolController.hoverClick appends to them).
    public final int[] stops;
    // The station of each order, -1 for an order naming none (the stop pages match them).
    public final int[] ids;
    public final int x;
    public final int y;
    public final boolean running;
    // Standing in its depot (the map's pick leaves its cell to the depot, whose panel lists it).
    public boolean inDepot;
    // What a stop page shows of a vehicle calling there (StringEntry.readRows): its model (the content set's catalog
    // index), the cargo aboard and its capacity, and the station its current order goes to (-1
    // for none).
    public int areaId;
    public int cols;
    public int rows;
    public int homeId;

    protected FleetRow(int id, int owner, String name, int groupId, int[] stops, int x, int y, boolean running) {
        this.id = id;
        this.owner = owner;
        this.ownerId = owner;
        this.colorIndex = owner;
        this.name = name != null ? name : "";
        this.groupId = groupId;
        this.category = groupId;
        this.stops = stops;
        this.ids = new int[stops.length];
        for (int i = 0; i < stops.length; i++) {
            this.ids[i] = stops[i] < 0 ? -1 : stops[i] & 0xffff;
        }
        this.x = x;
        this.y = y;
        this.running = running;
    }

    final void readVehicle(Vehicle vehicle) {
        this.areaId = vehicle.getModel();
        int aboard = 0;
        ArrayList[] holds = vehicle.getHolds();
        for (int kind = 0; holds != null && kind < holds.length; kind++) {
            for (Object lot : holds[kind]) {
                aboard += ((Cargo) lot).amount;
            }
        }
        this.cols = aboard;
        this.rows = vehicle.getCapacity();
        // A train carries what its cars hold, summed as TrainLogic.isOrderSatisfied sums them.
        for (int kind = 0; vehicle instanceof TrainConsist && kind < holds.length; kind++) {
            this.rows += ((TrainConsist) vehicle).sumForOffset(kind);
        }
        int order = vehicle.getOrder();
        this.homeId = order >= 0 && order < this.ids.length ? this.ids[order] : -1;
    }

    // A vehicle's order words, flags and depot orders kept, as its orders are sent back.
    static int[] stationsOf(List orders) {
        int[] stations = new int[orders.size()];
        for (int i = 0; i < stations.length; i++) {
            stations[i] = ((Number) orders.get(i)).intValue();
        }
        return stations;
    }
}
