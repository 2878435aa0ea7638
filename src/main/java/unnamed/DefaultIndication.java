package unnamed;

/**
 * The indication clickable nodes get when none is given and the indication local holds its
 * default: a BorderOverlayNode, which darkens the node while it is hovered, focused or pressed.
 */
public final class DefaultIndication implements IndicationSource {
    public static final DefaultIndication INSTANCE = new DefaultIndication();

    private DefaultIndication() {
    }

    @Override
    public Node2 resolve(SharedFlowHolder holder) {
        return new BorderOverlayNode(holder);
    }
}
