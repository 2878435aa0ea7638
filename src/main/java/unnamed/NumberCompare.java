package unnamed;

/**
 * Three-way comparison of two ints (chars compare by their code).
 */
public final class NumberCompare {
    private NumberCompare() {
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }
}
