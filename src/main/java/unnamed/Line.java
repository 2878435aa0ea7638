package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A company's line: its stops in order, the travel time between each pair of stations (keyed by
 * from * 65536 + to), the wait at each station, the loading time per station and cargo, an optional
 * timetable and the totals of the running period.
 */
public final class Line {
    public final int id;
    public final int owner;
    public final ArrayList stops;
    public final HashMap travelTimes;
    public final HashMap waitTimes;
    public final HashMap loadTimes;
    public Timetable timetable;
    public long revenue;
    public long cost;
    public int trips;
    public boolean active;
    public LineStats stats;

    public Line(int id, int owner) {
        this.id = id;
        this.owner = owner;
        this.timetable = null;
        this.revenue = 0L;
        this.cost = 0L;
        this.trips = 0;
        this.active = true;
        this.stats = null;
        this.stops = new ArrayList();
        this.travelTimes = new HashMap();
        this.waitTimes = new HashMap();
        this.loadTimes = new HashMap();
    }

    /** True once the line has run a trip or earned or spent anything. */
    public final boolean hasStats() {
        return this.trips != 0 || this.revenue != 0L || this.cost != 0L;
    }
}
