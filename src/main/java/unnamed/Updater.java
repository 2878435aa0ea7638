package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Node writes under the name some screens call (NodeUpdater): set applies a value to the current
 * node when it is new or changed; update and skip run the node's per-pass hook.
 */
public final class Updater {
    private Updater() {
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void update(Composer composer, Function1 hook) {
        NodeUpdater.reconcile(composer, hook);
    }

    public static void skip(Composer composer, Function1 hook) {
        NodeUpdater.reconcile(composer, hook);
    }
}
