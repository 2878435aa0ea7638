package unnamed;

/**
 * Equality and ordering helpers under the short name the save code uses.
 */
public final class gr0 {
    private gr0() {
    }

    // equals, with null equal only to null.
    public static boolean e(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    // Natural order, with null before every value.
    public static int n(Comparable first, Comparable second) {
        return CollectionUtils.compareValues(first, second);
    }

    // An order by the first key, ties broken by the second.
    public static uv m(Command first, Command second) {
        return new uv(new Command[]{first, second});
    }
}
