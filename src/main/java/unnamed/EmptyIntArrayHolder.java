/*
 * Supplies one shared zero-length int array through EMPTY_INTS.
 */
package unnamed;

public abstract class EmptyIntArrayHolder {

    public static final int[] EMPTY_INTS;

    static {
        new IntSet(0);
        EMPTY_INTS = new int[0];
    }
}
