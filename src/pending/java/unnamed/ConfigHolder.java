/*
 * Creates one shared default Pair2, built from a Key and a byte, when the class loads.
 */
package unnamed;

public abstract class ConfigHolder {
    public final static Pair2 defaultConfig;
    static {
        Key key = new Key((byte)0);
        defaultConfig = new Pair2(key, (byte) 1);
    }
}
