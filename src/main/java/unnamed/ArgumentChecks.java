package unnamed;

/**
 * The failure of a require: a bad argument.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
