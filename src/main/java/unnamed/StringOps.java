package unnamed;

/**
 * String helpers under the name these callers use; they are StringChecks' helpers.
 */
public final class StringOps extends StringChecks {
    private StringOps() {
    }

    /** At most the first count characters. */
    public static String truncate(String text, int count) {
        return take(text, count);
    }
}
