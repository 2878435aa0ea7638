/*
 * Packs children from the top with no gaps, so each position is the sum of the earlier sizes. For
 * example, sizes 10, 20 and 5 give 0, 10 and 30; totalSize is ignored.
 */
package unnamed;

public final class TopArrangement implements Arrangement {
    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        int position = 0;
        int count = sizes.length;
        for (int index = 0; index < count; ++index) {
            outPositions[index] = position;
            position += sizes[index];
        }
    }

    public final String toString() {
        return "Arrangement#Top";
    }
}
