/*
 * Carries one int on a ChainNode: createNext copies the value into a new node for the given long,
 * and link copies it from another TimedInt.
 */
package unnamed;

public final class TimedInt extends ChainNode {
    public int value;

    public TimedInt(long j, int i) {
        super(j);
        this.value = i;
    }

    @Override
    public final void link(ChainNode timedEntry) {
        // Requires a TimedInt. Null or another record type throws.
        timedEntry.getClass();
        this.value = ((TimedInt) timedEntry).value;
    }

    @Override
    public final ChainNode createNext(long j) {
        return new TimedInt(j, this.value);
    }
}
