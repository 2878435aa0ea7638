/*
 * Holds one static LocalDefault, built once at class initialization from a ValueFactory made with
 * byte 12 and then wrapped with byte 1.
 */
package unnamed;

public abstract class SpringDefaults {
    public static final LocalDefault DefaultSpring;

    static {
        ValueFactory factory = new ValueFactory((byte) 12);
        DefaultSpring = new LocalDefault(factory, (byte) 1);
    }
}
