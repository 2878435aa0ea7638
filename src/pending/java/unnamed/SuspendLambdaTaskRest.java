/*
 * SuspendLambdaTask's kinds 3 and 4, moved here unchanged in a holder with the same fields so
 * SuspendLambdaTask can build. Nothing in the program makes them: kind 3 swaps a ToggleState's
 * periodic refresher (JobHandle, LaunchedJob and PeriodicRefresher have no body anywhere), and kind
 * 4 files a TrackInfo under its album for DiscoveryLauncher, which nothing makes (ItemList2 and
 * TrackInfo have no body anywhere). Kind 4's create case is here too. Each kind moves back once
 * its classes exist.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

final class SuspendLambdaTaskRest {
    public final byte kind;
    public Object first;
    public final Object second;

    SuspendLambdaTaskRest(SuspendLambdaTask task) {
        this.kind = task.kind;
        this.first = task.first;
        this.second = task.second;
    }

    public final Continuation create(final Continuation continuation, final Object o) {
        final byte kind = this.kind;
        final Object second = this.second;
        switch (kind) {
            default: {
                return new SuspendLambdaTask((ItemList2)this.first, (TrackInfo)second, continuation, (byte)4);
            }
        }
    }

    public final Object invokeSuspend(final Object o) {
        final byte kind = this.kind;
        boolean installed = false;
        switch (kind) {
            case 3: {
                AppHelpers.throwIfFailure(o);
                final CoroutineScope coroutineScope2 = (CoroutineScope)this.first;
                final ToggleState toggleState = (ToggleState)this.second;
                // The old job is taken out and the holder cleared before the new refresher starts;
                // the refresher receives the old job.
                final JobHandle previous = (JobHandle)toggleState.holder.getAndSet(null);
                final AtomicReference holder = toggleState.holder;
                final LaunchedJob launched = CoroutineBuilders.launch(coroutineScope2, null, new PeriodicRefresher(previous, toggleState, null, (byte)1), 3);
                // Stores the new job only while the holder is empty. It returns true once stored,
                // retries if the swap failed but the holder reads null again, and returns false
                // when another job got there first.
                while (true) {
                    if (holder.compareAndSet(null, launched)) {
                        installed = true;
                    } else if (holder.get() == null) {
                        continue;
                    }
                    return installed;
                }
            }
            default: {
                AppHelpers.throwIfFailure(o);
                final ItemList2 itemList2 = (ItemList2)this.first;
                final TrackInfo trackInfo = (TrackInfo)this.second;
                String album = trackInfo.album;
                // nanoTime is an elapsed-time stamp, meaningful only when compared with other
                // nanoTime values from the same process.
                long nanoTime = System.nanoTime();
                Long value = nanoTime;
                itemList2.put(album, new Pair2(trackInfo, value));
                return Unit.INSTANCE;
            }
        }
    }
}
