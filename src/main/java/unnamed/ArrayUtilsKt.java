package unnamed;

import java.util.List;

/**
 * Padding helpers in dp under the name some composables call them by. The int mask of the
 * default-argument forms marks the sides left out, which take 0.
 */
public class ArrayUtilsKt {
    // Paddings and PaddingFactory extend it to give these helpers the names their callers use.
    protected ArrayUtilsKt() {
    }

    // The vertical scroll (h30) under the names some panels call it by.
    public static final ScrollableState rememberScrollState(Composer composer) {
        return h30.rememberScrollState(composer);
    }

    public static final Modifier verticalScroll(UiModifier modifier, ScrollableState state, boolean enabled) {
        return h30.verticalScroll(modifier, state, enabled);
    }

    public static final Modifier padding(UiModifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new PaddingElement(start, top, end, bottom));
    }

    public static final Modifier padding(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return padding(modifier, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom);
    }

    public static final Modifier padding(UiModifier modifier, float all) {
        return padding(modifier, all, all, all, all);
    }

    public static final Modifier paddingAll(UiModifier modifier, float all) {
        return padding(modifier, all, all, all, all);
    }

    public static final Modifier withPadding(UiModifier modifier, float all) {
        return padding(modifier, all, all, all, all);
    }

    public static final Modifier paddingEdges(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return padding(modifier, start, top, end, bottom, mask);
    }

    public static final Modifier sized(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return padding(modifier, start, top, end, bottom, mask);
    }

    /**
     * horizontal dp on the start and end sides, vertical dp on top and bottom.
     */
    public static final Modifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    public static final Modifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical, int mask) {
        return paddingSymmetric(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    public static final Modifier paddingSymmetricDefault(UiModifier modifier, float horizontal, float vertical, int mask) {
        return paddingSymmetric(modifier, horizontal, vertical, mask);
    }

    public static final Modifier paddingOffset(UiModifier modifier, float horizontal, float vertical, int mask) {
        return paddingSymmetric(modifier, horizontal, vertical, mask);
    }

    public static final Modifier then(UiModifier modifier, UiModifier other) {
        return modifier.then(other);
    }
    /** Searches the first size entries of the ascending keys; a miss gives -(insertion point) - 1. */
    public static int binarySearch(int size, int key, int[] keys) {
        return Column.binarySearch(size, key, keys);
    }

    /** In the ascending keys, the index of the first entry not below key (all entries below it: keys.length). */
    public static int lowerBound(int[] keys, int key) {
        int at = Column.binarySearch(keys.length, key, keys);
        while (at > 0 && keys[at - 1] == key) {
            at--;
        }
        return at >= 0 ? at : ~at;
    }

    /** In the ascending keys, the index of the first entry above key. */
    public static int upperBound(int[] keys, int key) {
        int at = Column.binarySearch(keys.length, key, keys);
        while (at >= 0 && at < keys.length && keys[at] == key) {
            at++;
        }
        return at >= 0 ? at : ~at;
    }

    public static boolean isWhitespace(char c) {
        return StringChecks.isWhitespaceChar(c);
    }

    public static List listOfAll(String[] elements) {
        return CollectionUtils.listOf(elements);
    }

    /** A count that went past Integer.MAX_VALUE. */
    public static void throwOverflow() {
        CollectionUtils.throwCountOverflow();
    }

    /** The composer's compound key hash as an int, the key a saved value is stored under. */
    public static int compositeKeyHash(Composer composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }

    public static int currentCompositeKeyHash(Composer composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }

    public static CoroutineScope createScope(Composer composer) {
        return Effects.createScope(composer);
    }

    public static void launchEffect(ComposeFunction block, Composer composer, Object key) {
        Effects.launched(block, composer, key);
    }

    /** The day of the month, 1 to 31, of a game day counted from the start of year. */
    public static final int pickMonth(int year, int day) {
        return ComposeUtils2.dayOfMonth(year, day);
    }

    /** The month, 0 (January) to 11, of a game day counted from the start of year. */
    public static final int pickIndex(int year, int day) {
        return ComposeUtils2.monthOf(year, day);
    }

    /** The calendar year of a game day counted from the start of year. */
    public static final int pickYear(int year, int day) {
        return ComposeUtils2.yearOf(year, day);
    }

    /** Children back to back from the top of a column, and from the start of a row. */
    public static final Arrangement verticalTop = new TopArrangement();
    public static final ArrangementStrategy horizontalStart = Arrangements.start;

    /** The calendar year of a game day counted from the start of year (the weather's name). */
    public static final int yearOf(int year, int day) {
        return ComposeUtils2.yearOf(year, day);
    }

    /** The day of the year, 0 for 1 January, of a game day counted from the start of year. */
    public static final int dayOfYear(int year, int day) {
        return ComposeUtils2.dayOfYear(year, day);
    }

    /** launchEffect under the name the save dialog calls: block runs again when key changes. */
    public static void commit(ComposeFunction block, Composer composer, Object key) {
        launchEffect(block, composer, key);
    }

    // The tiers of a town's rating of a company (-1000..1000, SharedUtils.updateScores): a rating
    // above k of these is tier k, named by approval_levels (the town panel, ContentLambda7).
    public static final int[] thresholds = {-750, -500, -250, 0, 250, 500, 750};
}
