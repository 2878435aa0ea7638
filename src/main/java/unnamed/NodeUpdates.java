package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The node writes of NodeUpdater under the names some screens call them by.
 */
public abstract class NodeUpdates extends NodeUpdater {

    /** Sets the node's key hash, then runs onUpdate on the node. */
    public static final void setCompositeKey(int hash, Composer composer, Function2 block, Composer updating, Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, block, updating, onUpdate);
    }

    public static final void updateKeyHash(int hash, Composer composer, Function2 block, Composer updating, Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, block, updating, onUpdate);
    }

    public static final void setKeyHash(int hash, Composer composer, Function2 block, Composer updating, Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, block, updating, onUpdate);
    }

    /** Runs block on the node on every pass, after its key hash was set. */
    public static final void updateHash(Composer composer, Function1 block) {
        NodeUpdater.reconcile(composer, block);
    }
}
