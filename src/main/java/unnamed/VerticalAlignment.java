package unnamed;

/**
 * Positions content of one height inside a space of another height: the y of the content.
 */
public interface VerticalAlignment {
    int align(int size, int space);
}
