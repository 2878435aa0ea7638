package unnamed;

import java.util.ArrayList;

/**
 * A timetabled service (WorldMap.services, under getKey): a fleet kind (0 trains, 1 road
 * vehicles, 2 ships, 3 aircraft) and its number, the owner, a name, the stations it calls at in
 * order with the least and most ticks to wait at each and the offsets of arrival and departure
 * from the start of the timetable (-1 for none), the last arrival and departure at each stop
 * (-1 for not yet), whether the timetable is learnt from the runs, and its connections.
 */
public final class Service {
    public final int kind;
    public final int number;
    public final int owner;
    public String name = "";
    public boolean isActive = true;
    public boolean autoTimetable;
    public int[] stops = new int[0];
    public int[] minWait = new int[0];
    public int[] maxWait = new int[0];
    public int[] arriveOffsets = new int[0];
    public int[] departOffsets = new int[0];
    public long[] lastArrivals = new long[0];
    public long[] lastDepartures = new long[0];
    public final ArrayList transfers = new ArrayList();

    public Service(int kind, int number, int owner) {
        this.kind = kind;
        this.number = number;
        this.owner = owner;
    }

    /** The map key: the kind in the top bits above a number below 2^28. */
    public final int getKey() {
        return this.kind << 28 | this.number;
    }

    public final void setStops(int[] stops) {
        this.stops = stops;
    }

    public final void setMinWait(int[] ticks) {
        this.minWait = ticks;
    }

    public final void setMaxWait(int[] ticks) {
        this.maxWait = ticks;
    }

    public final void setArriveOffsets(int[] offsets) {
        this.arriveOffsets = offsets;
    }

    public final void setDepartOffsets(int[] offsets) {
        this.departOffsets = offsets;
    }

    public final void setLastArrivals(long[] ticks) {
        this.lastArrivals = ticks;
    }

    public final void setLastDepartures(long[] ticks) {
        this.lastDepartures = ticks;
    }
}
