package unnamed;

/**
 * The calendar year of a day count, under the names the airport and planning code use; TimeRules
 * keeps the calendar.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** The year days after 1 January of startYear. */
    public static int yearOf(int startYear, int days) {
        return TimeRules.yearAt(startYear, days);
    }

    public static int currentYear(int startYear, int days) {
        return TimeRules.yearAt(startYear, days);
    }
}
