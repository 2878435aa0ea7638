/*
 * Wraps a sequence so that its iterator can be taken once. The source reference is atomically
 * swapped to null on the first call, so only one caller, even across threads, gets the underlying
 * iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sequence whose iterator can be obtained only once.
 */
public final class OnceSequence
    implements ItemSequence
{


    public final AtomicReference source;

    @Override
    public final Iterator iterator() {
        final ItemSequence andSet = (ItemSequence) this.source.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        Logger.fail("This sequence can be consumed only once.");
        return null;
    }

    public
    OnceSequence(ItemSequence sequence) {
        source = new AtomicReference(sequence);
    }

}
