/*
 * Changes a shared counter by one on one of two kinds of target. With kind 0 the target is treated
 * as a Composer and its pendingCount changes; with any other kind it is treated as a CounterHolder
 * and its count changes. The target object must match the kind, or the cast fails on first use.
 */
package unnamed;

public final class CounterRef {
    public final byte kind;
    public final Object target;

    public CounterRef(Object object, byte by) {
        this.kind = by;
        this.target = object;
    }

    public final void decrement() {
        switch (this.kind) {
            case 0: {
                ((Composer) this.target).pendingCount--;
                return;
            }
            default: {
                ((CounterHolder) this.target).count--;
                return;
            }
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0: {
                ((Composer) this.target).pendingCount++;
                return;
            }
            default: {
                ((CounterHolder) this.target).count++;
                return;
            }
        }
    }
}
