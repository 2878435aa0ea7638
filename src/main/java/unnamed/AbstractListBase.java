package unnamed;

/**
 * The collection helpers CollectionsUtil adds to: all of CollectionUtils, and the int range up to
 * an exclusive end.
 */
public abstract class AbstractListBase extends CollectionUtils {
    public static IntRange intRangeUntil(int from, int to) {
        return RangeUtils.until(from, to);
    }
}
