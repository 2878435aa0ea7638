package unnamed;

/**
 * The iterator of an IntRange, as the code names it when it casts one.
 */
public abstract class IntSpanIterator extends IntIterator {
}
