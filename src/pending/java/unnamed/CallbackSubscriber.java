/*
 * Handles the outcome of an owner's resource load. On failure, the throwable is passed to the
 * owner's ResourceSource. On success, the load is stored and a CacheEntry is built from it and the
 * source's helpers. The source is then switched to state 1 while its queue is drained under the
 * write lock, and the drained items go to the handler in a CacheRefresh.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class CallbackSubscriber extends PackedValues {
    public final StateHolder7 owner;

    public CallbackSubscriber(StateHolder7 stateHolder7) {
        this.owner = stateHolder7;
    }

    @Override
    public final void onFailed(Throwable th) {
        ResourceSource resourceSource = this.owner.source;
        resourceSource.fail(th);
    }

    @Override
    public final void onLoaded(PendingLoad pendingLoad) {
        StateHolder7 stateHolder7 = this.owner;
        stateHolder7.pending = pendingLoad;
        ResourceSource resourceSource = stateHolder7.source;
        // From SDK 34 the last argument comes from ResourceCacheFactory.create; older versions
        // load it through ComposeUtils2.loadEmojiConsistencySet.
        stateHolder7.cache = new CacheEntry(stateHolder7.pending, resourceSource.spanFactory, resourceSource.glyphChecker, Build.VERSION.SDK_INT >= 34 ? ResourceCacheFactory.create() : ComposeUtils2.loadEmojiConsistencySet());
        ResourceSource resourceSource2 = stateHolder7.source;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) resourceSource2.initLock).writeLock().lock();
        // Setting state 1 and emptying the queue happen in the same locked section.
        try {
            resourceSource2.state = 1;
            arrayList.addAll(resourceSource2.queue);
            resourceSource2.queue.clear();
        } finally {
            ((ReadWriteLock) resourceSource2.initLock).writeLock().unlock();
        }
        // The post happens after unlock and uses the copied list, so the refresh works on a
        // snapshot that later queue changes do not touch.
        resourceSource2.handler.post(new CacheRefresh(arrayList, resourceSource2.state, null));
    }
}
