package unnamed;

/**
 * Pairs under the name these callers build them by (Kotlin's to).
 */
public final class Pairs {
    private Pairs() {
    }

    public static Pair2 of(Object first, Object second) {
        return new Pair2(first, second);
    }
}
