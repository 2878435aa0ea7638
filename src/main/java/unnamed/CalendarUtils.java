package unnamed;

/** The rivals' calendar (RivalPlanner): the year a phase falls in, from the year play began. */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    public static int getYear(int startYear, int phase) {
        return TimeRules.yearAt(startYear, phase);
    }
}
