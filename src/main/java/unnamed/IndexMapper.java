/*
 * Converts an offset to an index and back, as two separate one-way mappings.
 */
package unnamed;

public interface IndexMapper {
    int toIndex(int offset);

    int fromIndex(int offset);
}
