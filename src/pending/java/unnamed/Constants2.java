/*
 * Holds a shared default Marker built with 0.
 */
package unnamed;

public abstract class Constants2 {
    public static final Marker DEFAULT = new Marker(0);
}
