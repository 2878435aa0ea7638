package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Node updates of emitted layout nodes under the short names some screens use: A0 sets a value
 * through a setter when it changed, q0 runs a block on the node every pass.
 */
public abstract class ew0 {
    public static final void A0(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static final void q0(Composer composer, Function1 block) {
        NodeUpdater.reconcile(composer, block);
    }
}
