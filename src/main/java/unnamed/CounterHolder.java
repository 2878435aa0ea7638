package unnamed;

/**
 * A nesting count that a CounterRef raises when a derived state starts computing and lowers when
 * it is done; while it is above zero, reads belong to the computation rather than the holder.
 */
public final class CounterHolder {
    public int count;
}
