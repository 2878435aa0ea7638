package unnamed;

/**
 * Static throw helpers, and the kind of a text-selection strategy whose adjusting members wait
 * in the Rest subclass of this class until the text-selection classes exist.
 */
public class SelectionAdjuster {
    public final byte kind;

    public SelectionAdjuster(byte b) {
        this.kind = b;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    // A broken saved or searched state that the loader and rail code cannot go on past.
    public static void throwStateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(Object o) {
        throw new IllegalArgumentException(o.toString());
    }

    public static void throwNoBranch() {
        throw new NoMatchingBranchException();
    }

    // An unmatched when-branch under the names other callers use.
    public static void noWhenBranchMatched() {
        throwNoBranch();
    }

    public static void fail() {
        throwNoBranch();
    }

    public static void throwUnsupported() {
        Failures.throwUnsupported();
    }
}
