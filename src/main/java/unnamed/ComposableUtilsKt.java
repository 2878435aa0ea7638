package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Node updates of the screens under the names they call: update and updateValue set one value of
 * the current node when it changed, the others run a block on the node every pass (NodeUpdater).
 */
public abstract class ComposableUtilsKt extends NodeUpdater {
    public static final void update(Function2 setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static final void updateValue(Function2 setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static final void updateNode(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static final void submitRequest(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static final void applyUpdate(Composer composer, Function1 block) {
        reconcile(composer, block);
    }
}
