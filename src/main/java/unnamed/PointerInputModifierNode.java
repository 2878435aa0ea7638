package unnamed;

/**
 * A modifier node that receives pointer events: the owner view hands each event to the nodes
 * under the pointer in each pass, positions in the node's space, bounds its size.
 */
public interface PointerInputModifierNode {
    void onInput(PointerFrame input, MainDispatcher pass, long bounds);

    /** The gesture ends without an up (the view cancelled it); waiting handlers stop. */
    void onCancelInput();
}
