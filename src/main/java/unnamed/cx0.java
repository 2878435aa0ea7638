package unnamed;

/**
 * Pair building under the short name the save reader uses.
 */
public final class cx0 {
    private cx0() {
    }

    // first to second: the pair a map entry is built from
    public static wg1 c0(Object first, Object second) {
        return new wg1(first, second);
    }
}
