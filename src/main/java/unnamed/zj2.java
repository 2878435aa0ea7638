package unnamed;

/**
 * Function arity checks under the short name the code calls.
 */
public final class zj2 {
    private zj2() {
    }

    // block is about to be called as a function of arity arguments.
    public static Object m(int arity, Object block) {
        return RuntimeHelpers.checkArity(arity, block);
    }
}
