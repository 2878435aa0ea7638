/*
 * Holds one shared lazy factory, built once at class load.
 */
package unnamed;

public abstract class Defaults5 {

    public static final LazyFactory DEFAULT;

    static {
        FactorySource source = new FactorySource((byte) 19);
        DEFAULT = new LazyFactory(source, (byte) 1);
    }
}
