/*
 * Pairs an int array with a mutable position index into it.
 */
package unnamed;

public final class IntArrayCursor {
    public final int[] values;
    public int position;

    public IntArrayCursor(int[] values, int position) {
        this.values = values;
        this.position = position;
    }
}
