package unnamed;

/**
 * What a full buffer of a flow or channel does with one more value: suspend the sender, drop the
 * oldest buffered value, or drop the new one.
 */
public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    public final kotlinx.coroutines.channels.BufferOverflow toKotlinx() {
        return kotlinx.coroutines.channels.BufferOverflow.valueOf(name());
    }
}
