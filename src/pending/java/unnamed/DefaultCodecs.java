/*
 * Holds one shared Codec instance to be used as the default everywhere.
 */
package unnamed;

public abstract class DefaultCodecs {
    public static final Codec DEFAULT = new Codec(new Encoding((byte)13), (byte)0);
}
