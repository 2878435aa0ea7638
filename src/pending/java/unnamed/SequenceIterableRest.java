/*
 * SequenceIterable's mode 0, moved here unchanged in a holder with the same fields so
 * SequenceIterable can build. Nothing makes mode 0 (LoadedServices makes mode 1, a stored iterator),
 * and Behaviors.iteratorOf, the iterator built from a block, has no body anywhere. It moves back
 * once that exists.
 */
package unnamed;

import java.util.Iterator;

final class SequenceIterableRest {
    public final byte mode;
    public final Object source;

    SequenceIterableRest(SequenceIterable iterable) {
        this.mode = iterable.mode;
        this.source = iterable.source;
    }

    public final Iterator iterator() {
        switch (this.mode) {
            default:
                return Behaviors.iteratorOf((ComposeFunction) this.source);
        }
    }
}
