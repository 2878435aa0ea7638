package unnamed;

/**
 * The changed flags a restarted group passes on (ComposeBits), under the name some screens call.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return ComposeBits.updateChangedFlags(flags);
    }
}
