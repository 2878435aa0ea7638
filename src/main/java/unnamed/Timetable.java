package unnamed;

/**
 * Departures every interval ticks from start + offset, count of them; current is the next one.
 */
public final class Timetable {
    public final long start;
    public final int interval;
    public final int offset;
    public final int count;
    public TimetableEntry current;

    public Timetable(long start, int interval, int offset, int count) {
        this.start = start;
        this.interval = interval;
        this.offset = offset;
        this.count = count;
        this.current = null;
    }

    /** The departure at or after tick, or null once all count departures have gone. */
    public final TimetableEntry next(long tick) {
        long first = this.start + this.offset;
        long index = tick <= first ? 0L : (tick - first + this.interval - 1) / this.interval;
        if (index >= this.count) {
            return null;
        }
        return new TimetableEntry(first + index * this.interval);
    }
}
