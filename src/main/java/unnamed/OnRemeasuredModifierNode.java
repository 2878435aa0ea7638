package unnamed;

/**
 * A modifier node told its layout's new size after a remeasure (c, the packed size); G0 says
 * whether the node's changes invalidate on their own.
 */
public interface OnRemeasuredModifierNode {
    boolean G0();

    void c(long size);
}
