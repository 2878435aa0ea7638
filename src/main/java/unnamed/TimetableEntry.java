package unnamed;

/**
 * One departure of a timetable, as a tick.
 */
public final class TimetableEntry {
    public final long departure;

    public TimetableEntry(long departure) {
        this.departure = departure;
    }
}
