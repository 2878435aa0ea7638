package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Checks and comparisons the Kotlin side of a call leaves to the runtime.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /**
     * A block about to be called as a function of arity arguments must be one; anything else
     * throws ClassCastException naming the expected function type.
     */
    public static Object checkArity(int arity, Object block) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }

    /**
     * The greater of two values; on a tie, the first.
     */
    public static Comparable max(Comparable a, Comparable b) {
        return a.compareTo(b) >= 0 ? a : b;
    }
}
