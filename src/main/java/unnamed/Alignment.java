package unnamed;

/**
 * Positions content of one size inside a space of another: both sizes and the result pack two
 * ints, width (or x) in the high 32 bits and height (or y) in the low 32.
 */
public interface Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
