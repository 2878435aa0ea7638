package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * Writes values into the node of the current node group. A value is applied when the node is new
 * or the value differs from the one applied last pass, which the group remembers.
 * An instance is one such write: invoked with the node and the value, or with the node alone as a
 * hook that runs on every pass.
 */
public abstract class NodeUpdater implements kotlin.jvm.functions.Function1<Object, Object>, Function2<Object, Object, Object> {
    /**
     * A hook takes no value of its own: it runs as the write of Unit.
     */
    @Override
    public Object invoke(Object node) {
        return invoke(node, kotlin.Unit.INSTANCE);
    }

    public static final void set(Function2 block, Composer composer, Object value) {
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(block, value);
        }
    }

    /**
     * Sets the node's key hash, then runs onUpdate on the node, as every pass does.
     */
    public static final void updateHash(int hash, Composer composer, Function2 block, Composer updating, kotlin.jvm.functions.Function1 onUpdate) {
        set(block, composer, Integer.valueOf(hash));
        reconcile(updating, onUpdate);
    }

    /**
     * Runs block on the node on every pass.
     */
    public static final void reconcile(Composer composer, kotlin.jvm.functions.Function1 block) {
        composer.apply((node, unit) -> block.invoke(node), kotlin.Unit.INSTANCE);
    }
}
