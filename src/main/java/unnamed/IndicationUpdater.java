/*
 * Command bound to an input handler node, where the kind byte chosen at construction selects what
 * invoke does. Kind 0 re-reads the indication factory from the composition local and rebuilds the
 * handler's indication nodes when the factory changed, then returns the void result. Any other
 * kind forwards to the node's onIndicationChanged callback and returns true.
 */
package unnamed;

public final class IndicationUpdater
    implements ContentSlot3
{

    public final byte kind;
    public final InputHandlerBase node;

    @Override
    public final Object invoke() {
        final int which = kind;
        final InputHandlerBase node = this.node;

        switch (which) {
            case 0: {
                // A null lookup result only triggers a warning, and the null is still stored as
                // the new factory below.
                final Resolver factory = (Resolver) CompositionLocals.currentValueOf(node, IndicationLocals.LOCAL_INDICATION);
                if (factory == null) {
                    Diagnostics.warn(
                        "clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: "
                            +
                            factory);
                }
                final Resolver indicationNode = node.indicationFactory;
                node.indicationFactory = factory;
                // Nodes are rebuilt only when a previous factory existed and differs from the new
                // one, so the very first assignment leaves the nodes alone.
                if (indicationNode != null && !CollectionUtils.areEqual(factory, indicationNode)) {
                    final Node2 detachNode = node.pendingNode;
                    if (detachNode != null || !node.attached) {
                        if (detachNode != null) {
                            node.detachNode(detachNode);
                        }
                        node.pendingNode = null;
                        node.updateNodes();
                    }
                }
                return VoidResult.INSTANCE;
            }
            default: {
                node.onIndicationChanged();
                return Boolean.TRUE;
            }
        }
    }

    public
    IndicationUpdater(
        InputHandlerBase node,
        byte kind
    )
    {
        this.kind = kind;
        this.node = node;
    }
}
