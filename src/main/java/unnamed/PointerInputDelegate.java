package unnamed;

/**
 * The node a press handler delegates to once it is interactive, so the handler's chain holds it
 * while the handler reads touches; it keeps the handler it belongs to.
 */
public final class PointerInputDelegate extends BaseModifierNode {
    public final InputHandlerBase handler;

    public PointerInputDelegate(InputHandlerBase handler) {
        this.handler = handler;
    }
}
