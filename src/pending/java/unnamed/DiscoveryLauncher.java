/*
 * Lambda whose behaviour depends on index. With 0 it launches a coroutine in scope that runs a
 * SuspendLambdaTask with the callback and the TrackInfo argument. With any other index it sets
 * discoveryActive to true, starts a daemon thread pairing a ClearHandler with a new index-0
 * launcher, and returns a CancelHandle; the handler and the handle share one AtomicBoolean.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DiscoveryLauncher implements ComposableLambda0 {
    public final byte index;
    public final CoroutineScope scope;
    public final ItemList2 callback;

    public DiscoveryLauncher(CoroutineScope scope, ItemList2 callback, byte index) {
        this.index = index;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        SuspendLambdaTask coroutineTask;
        switch (this.index) {
            case 0:
                TrackInfo trackInfo = (TrackInfo) obj;
                // The incoming object must be a TrackInfo, or the cast throws.
                coroutineTask = new SuspendLambdaTask(this.callback, trackInfo, null, (byte) 4);
                CoroutineBuilders.launch(this.scope, null, coroutineTask, 3);
                return UnitValue.INSTANCE;
            default:
                // Starts false and is shared by the ClearHandler and the returned CancelHandle, so
                // both see the same flag.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                ShapeFinder.discoveryActive.invoke(Boolean.TRUE);
                ClearHandler clearHandler = new ClearHandler(atomicBoolean, (byte) 1);
                DiscoveryLauncher discoverLauncher = new DiscoveryLauncher(this.scope, this.callback, (byte) 0);
                Thread thread = new Thread(new PairedRunnable(clearHandler, discoverLauncher, (byte) 6), "interchange-discover");
                // A daemon thread does not keep the JVM running once other threads end.
                thread.setDaemon(true);
                thread.start();
                return new CancelHandle(atomicBoolean, (byte) 6);
        }
    }
}
