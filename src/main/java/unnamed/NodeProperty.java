package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One write to emitted nodes, as the holders of node setters keep it: invoked with the node and a
 * value it applies the value through its block; invoked with the node alone, as a hook of every
 * pass, it applies Unit. It stands under each name the screens hold a setter or hook by.
 */
public final class NodeProperty extends ByteHolder
        implements NodeSetter, PropertySetter, ByteSemanticsFactory, SlotUpdater, KeyHashSetter, KeySetter, HashSetter, bg,
        HashApplier, NodeBlock, Typography2 {
    public final Function2 block;

    public NodeProperty(Function2 block) {
        this.block = block;
    }

    /**
     * A hook: block runs on the node alone.
     */
    public static NodeProperty hook(Function1 block) {
        return new NodeProperty((node, unit) -> block.invoke(node));
    }

    @Override
    public Object invoke(Object node, Object value) {
        return block.invoke(node, value);
    }
}
