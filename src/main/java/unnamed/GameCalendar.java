package unnamed;

/**
 * The game's calendar under the names the tick loop, the vehicle rules and the planners call it
 * by. Days are counted from 1 January of the start year; the dates themselves are ComposeUtils2's
 * (Gregorian, leap years included), the start-capital marks TimeRules'.
 */
public final class GameCalendar {
    // Years and the start capital of each, which the rival planner interpolates between.
    public static final int[] dayThresholds = TimeRules.YEAR_MARKS;
    public static final long[] tickThresholds = TimeRules.VALUE_MARKS;

    private GameCalendar() {
    }

    public static int yearOf(int startYear, int day) {
        return ComposeUtils2.yearOf(startYear, day);
    }

    public static int getYear(int startYear, int day) {
        return ComposeUtils2.yearOf(startYear, day);
    }

    /** The year models and accounts are looked up by. */
    public static int periodKey(int startYear, int day) {
        return ComposeUtils2.yearOf(startYear, day);
    }

    /** 0 for 1 January. */
    public static int getDayOfYear(int startYear, int day) {
        return ComposeUtils2.dayOfYear(startYear, day);
    }

    /** 1..31: 1 starts a month. */
    public static int dayOfMonth(int startYear, int day) {
        return ComposeUtils2.dayOfMonth(startYear, day);
    }

    public static boolean isNewYear(int startYear, int day) {
        return ComposeUtils2.isFirstOfJanuary(startYear, day);
    }
}
