/*
 * Holds two shared states that are built once at class load, each from a supplier keyed by a byte
 * and with a zero byte as its second argument.
 */
package unnamed;

public abstract class ByteStates {
    public static final ResourceState first;
    public static final ResourceState second;

    static {
        ResourceValueSupplier key16 = new ResourceValueSupplier((byte) 16);
        first = new ResourceState(key16, (byte) 0);

        ResourceValueSupplier key17 = new ResourceValueSupplier((byte) 17);
        second = new ResourceState(key17, (byte) 0);
    }
}
