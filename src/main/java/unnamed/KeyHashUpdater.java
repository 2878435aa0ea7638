package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Sets a layout node's key hash and runs the node's per-pass hook (NodeUpdater.updateHash), under
 * the name some screens call.
 */
public final class KeyHashUpdater {
    private KeyHashUpdater() {
    }

    public static void update(int hash, Composer composer, Function2 setKeyHash, Composer updating, Function1 onUpdate) {
        NodeUpdater.updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }
}
