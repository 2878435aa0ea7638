package unnamed;

public abstract class ConfigHolder {
    /**
     * Shared default, built once when the class loads.
     */
    public final static Pair defaultConfig;
    static {
        Key key = new Key((byte)0);
        defaultConfig = new Pair(key, (byte) 1);
    }
}
