/*
 * Holds one LazyFactory, created once when the class initialises.
 */
package unnamed;

public abstract class DefaultCurves {
    public static final LazyFactory FACTORY;

    static {
        FACTORY = new LazyFactory(new ResourceProvider((byte) 26), (byte) 1);
    }
}
