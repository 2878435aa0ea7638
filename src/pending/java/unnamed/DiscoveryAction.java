/*
 * Runs one of two steps that share a LaunchScope and a HistoryMap. Kind 0 sets the searching
 * status, starts a background thread and returns a CleanupTask, and any other kind launches an
 * UpdateTask for a HistoryRecord in the scope.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind 0 starts discovery. Every other kind treats its argument as a HistoryRecord and launches an update
 * for it.
 */
public final class DiscoveryAction implements Command {
    public final byte kind;
    public final LaunchScope scope;
    public final HistoryMap target;

    public DiscoveryAction(LaunchScope launchScope, HistoryMap historyMap, byte b) {
        this.kind = b;
        this.scope = launchScope;
        this.target = historyMap;
    }

    @Override // unnamed.Command
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                // One flag is shared by the FlagAction that runs on the thread and the CleanupTask
                // handed back to the caller.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                InterchangeStatus.searching.update(Boolean.TRUE);
                FlagAction flagAction = new FlagAction(atomicBoolean, (byte)0);
                DiscoveryAction discoveryAction = new DiscoveryAction(scope, target, (byte)1);
                Thread thread = new Thread(new ChainedRunnable(flagAction, discoveryAction, (byte)5), "interchange-discover");
                // As a daemon, the thread does not keep the JVM from exiting.
                thread.setDaemon(true);
                thread.start();
                return new CleanupTask(atomicBoolean, (byte)11);
            }
            default: {
                HistoryRecord fragment = (HistoryRecord)arg;
                CoroutineBuilders.launch(scope, null, null, new UpdateTask(target, fragment, null, (byte)9), 3);
                return UnitValue.INSTANCE;
            }
        }
    }
}
