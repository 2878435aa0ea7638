/*
 * Holds a single int constant, ZERO, assigned 0 in a static block.
 */
package unnamed;

public abstract class Constants4 {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
