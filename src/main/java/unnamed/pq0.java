package unnamed;

/**
 * The boxed packed size (IntSize) under its short name; a is the value comparison.
 */
public final class pq0 extends SizeKey {
    public pq0(long value) {
        super(value);
    }

    public static boolean a(long first, long second) {
        return SizeKey.sameValue(first, second);
    }
}
