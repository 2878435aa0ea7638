package unnamed;

/**
 * Helpers the code calls under this name.
 */
public final class MiscUtils {
    private MiscUtils() {
    }

    /**
     * A block about to be called as a function of arity arguments must be one (RuntimeHelpers).
     */
    public static Object checkArity(int arity, Object block) {
        return RuntimeHelpers.checkArity(arity, block);
    }

    public static Object checkFunctionType(int arity, Object block) {
        return RuntimeHelpers.checkArity(arity, block);
    }
}
