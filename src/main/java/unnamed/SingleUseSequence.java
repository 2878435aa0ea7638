/*
 * Wraps a sequence so that only the first iterator call succeeds; later calls throw an
 * illegal-state error.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseSequence implements Sequence {
    public final AtomicReference source;

    public SingleUseSequence(Sequence source) {
        this.source = new AtomicReference(source);
    }

    @Override
    public final Iterator iterator() {
        // getAndSet clears the reference atomically, so concurrent callers get at most one
        // iterator.
        Sequence sequence = (Sequence) this.source.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        PieceFunction.throwIllegalState("This sequence can be consumed only once.");
        return null;
    }
}
