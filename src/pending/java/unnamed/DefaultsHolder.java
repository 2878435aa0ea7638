/*
 * Holds one LocalKey, created at class load from DefaultFactory kind 29 and flag 0.
 */
package unnamed;

public abstract class DefaultsHolder {

    public static final LocalKey DEFAULT_KEYS = new LocalKey(new DefaultFactory((byte) 29), (byte) 0);

}
