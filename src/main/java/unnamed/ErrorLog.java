package unnamed;

/** A problem the caller gives up on and only logs (Logger.warn); the call carries on or returns. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void report(String message) {
        Logger.warn(message);
    }
}
