package unnamed;

/**
 * Composition locals as modifier nodes read them, outside any composition: a node sees the
 * locals of the layout node it is attached to. Also the owner view's density local under the
 * names the screens consume it by.
 */
public final class CompositionLocals {
    public static final CompositionLocal LOCAL_DENSITY = HostLocals.LocalDensity;
    public static final CompositionLocal LocalDensity = HostLocals.LocalDensity;
    public static final CompositionLocal density = HostLocals.LocalDensity;

    private CompositionLocals() {
    }

    /**
     * The value of local where node's layout node was composed.
     */
    public static final Object currentValueOf(BaseModifierNode node, CompositionLocal local) {
        BaseModifierNode self = node.getNode();
        if (!self.isAttached || !(self.coordinator instanceof NodeCoordinator)) {
            throw new IllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        return ((NodeCoordinator) self.coordinator).layoutNode.compositionLocals.get(local);
    }
}
