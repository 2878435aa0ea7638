package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The node writes of NodeUpdater under the names the chat and list panels call them by.
 */
public abstract class Updaters extends NodeUpdates {

    /** Runs block on the node on every pass. */
    public static final void apply(Composer composer, Function1 block) {
        NodeUpdater.reconcile(composer, block);
    }

    /** Runs the key-hash hook on the node on every pass, after the hash was set. */
    public static final void applyKeyHash(Composer composer, Function1 block) {
        NodeUpdater.reconcile(composer, block);
    }
}
