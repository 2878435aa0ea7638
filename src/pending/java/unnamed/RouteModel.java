/*
 * Mutable NodeInfo for a route. Identity values are fixed at construction, most state lives in
 * public fields, and depot data is looked up through sourceDepot by depotId on every access. Many
 * interface methods return a field directly or forward to another method under the NodeInfo name.
 * getCargoAt reports the depot capacity for a single chosen cargo, and getNextStopId walks history
 * using order.
 */
package unnamed;

import java.util.ArrayList;

public final class RouteModel implements NodeInfo {
    public int capacity;
    public int colorCode;
    public int depth;
    public final int depotId;
    public boolean dirty;
    public boolean empty;
    public boolean enabled;
    public long elapsed;
    public final int id;
    public final ArrayList[] queues;
    public final ArrayList history;
    public int load;
    public String label;
    public int lineCount;
    public long lastTick;
    public int maxLoad;
    public int minSpeed;
    public int offset;
    public int order;
    public boolean reversed;
    public final int destinationId;
    public final ModifierNode2 sourceDepot;
    public boolean selected;
    public int slotIndex;
    public int speed;
    public int speedLimit;
    public int stopIndex;
    public boolean visible;
    public int priority;
    public int[] routeIds;
    public int rank;
    public long startTime;
    public long timestamp;
    public boolean active;
    public int pendingOrders;

    public RouteModel(ModifierNode2 state, int i, int i2, int i3, int i4, int i5) {
        // getClass rejects a null state with NullPointerException before any field is set.
        state.getClass();
        this.sourceDepot = state;
        this.id = i;
        this.capacity = i2;
        this.depotId = i3;
        this.speed = i4;
        this.destinationId = i5;
        this.label = "";
        // colorCode starts non-zero and is the value behind both getColorCode and getFlags.
        this.colorCode = -1073741824;
        this.enabled = true;
        // All 20 queue lists are created up front, so no slot returned by getQueues is ever null.
        ArrayList[] arrayListArr = new ArrayList[20];
        for (int i6 = 0; i6 < arrayListArr.length; i6++) {
            arrayListArr[i6] = new ArrayList();
        }
        this.queues = arrayListArr;
        this.history = new ArrayList();
        this.speedLimit = 8500;
        this.active = true;
    }

    @Override
    public final int getColorCode() {
        return this.colorCode;
    }

    @Override
    public final boolean getVisible() {
        return this.visible;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    // Falls back to the model's first cargo when the destination cargo is not one of its cargos.
    @Override
    public final int getCargoAt(int i) {
        // Example: destinationId 5 with depot cargoIds [2, 7] picks 2, so getCargoAt(2) returns
        // the depot capacity and any other cargo gets 0; with no cargoIds the choice is -1. Each
        // getDepot call is a fresh lookup.
        int cargo = this.destinationId;
        if (!LongBuffer.contains(getDepot().cargoIds, cargo)) {
            Integer first = LongBuffer.firstOrNull(getDepot().cargoIds);
            if (first != null) {
                cargo = first;
            } else {
                cargo = -1;
            }
        }
        if (i == cargo) {
            return getDepot().capacity;
        }
        return 0;
    }

    @Override
    public final void setColorCode(int i) {
        this.colorCode = i;
    }

    @Override
    public final int getLoad() {
        return this.capacity;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final ArrayList getHistory() {
        return this.history;
    }

    @Override
    public final void setVisible(boolean z) {
        this.visible = z;
    }

    @Override
    public final int getDepotRating() {
        return getDepot().rating;
    }

    @Override
    public final ArrayList[] getQueues() {
        return this.queues;
    }

    /**
     * Not cached, so depot values reflect sourceDepot at the time of the call.
     */
    public final Region3 getDepot() {
        return this.sourceDepot.getModel(this.depotId);
    }

    /**
     * Returns -1 when empty is set and -2 when history is empty. Otherwise it reads the entry at
     * order modulo history size and keeps its low 16 bits. Example: order 5 with three entries
     * reads index 2, and a stored 70000 yields 4464. order must be non-negative, or the index is
     * negative and get throws.
     */
    public final int getNextStopId() {
        if (this.empty) {
            return -1;
        }
        ArrayList arrayList = this.history;
        if (arrayList.isEmpty()) {
            return -2;
        }
        Object obj = arrayList.get(this.order % arrayList.size());
        // A null history entry throws NullPointerException here.
        obj.getClass();
        return ((Number) obj).intValue() & 65535;
    }

    // The names NodeInfo gives the methods above.
    @Override
    public final int getCursor() {
        // Reports capacity, as getLoad does, not the load field.
        return getLoad();
    }

    @Override
    public final ArrayList[] getBuckets() {
        return getQueues();
    }

    @Override
    public final int countItems(int cargo) {
        return getCargoAt(cargo);
    }

    @Override
    public final int getLevel() {
        return getDepotRating();
    }

    @Override
    public final long getTimeOffset() {
        return getTimestamp();
    }

    @Override
    public final void setTimeOffset(long profit) {
        setTimestamp(profit);
    }

    @Override
    public final int getFlags() {
        return getColorCode();
    }

    @Override
    public final void setFlags(int week) {
        setColorCode(week);
    }

    @Override
    public final boolean isReady() {
        return getVisible();
    }

    @Override
    public final void setReady(boolean ready) {
        setVisible(ready);
    }
}
