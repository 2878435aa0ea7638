/*
 * Lets one mutator at a time hold currentMutation. A newcomer replaces the holder by
 * compare-and-set, and the displaced holder's job is then cancelled, unless the holder outranks
 * the newcomer.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutatorMutex {
    public final AtomicReference currentMutation = new AtomicReference(null);
    public final Owner2 mutatorQueue = new Owner2();

    // Installs the new mutator unless the running one has a higher priority; the replaced one is cancelled.
    public final void tryMutateOrCancel(Mutator mutationJob) {
        while (true) {
            AtomicReference mutation = this.currentMutation;
            Mutator oldMutation = (Mutator) mutation.get();
            // Equal priority does not block, so a newcomer of the same priority still takes over.
            if (oldMutation != null && mutationJob.priority.compareTo(oldMutation.priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            // If another thread swaps the reference first, this loop exits and the outer loop
            // rereads it and redoes the priority check against the new holder.
            do {
                if (mutation.compareAndSet(oldMutation, mutationJob)) {
                    if (oldMutation != null) {
                        oldMutation.job.cancel(new InterruptedMutationException("Mutation interrupted", (byte) 0));
                    }
                    return;
                }
            } while (mutation.get() == oldMutation);
        }
    }
}
