package unnamed;

/**
 * Moves between boundaries of a text (characters, words, paragraphs) by index; every method
 * returns -1 when there is no such boundary.
 */
public interface IndexNavigator {
    int following(int current);

    int preceding(int current);

    /** The preceding boundary, unless it is the first one. */
    int precedingIfNotFirst(int current);

    /** The following boundary, unless it is the last one. */
    int followingIfNotLast(int current);
}
