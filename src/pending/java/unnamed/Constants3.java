/*
 * Shared DefaultValue constant; loading this class also constructs an Initializer.
 */
package unnamed;

public abstract class Constants3 {
    public static final DefaultValue DEFAULT_VALUE = new DefaultValue((byte) 0);

    static {
        new Initializer();
    }
}
