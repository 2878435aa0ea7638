package unnamed;

/**
 * The layout node factory under the short name the root screen holds it by before createNode (see
 * tn0.U).
 */
public interface kt extends ContentSlot3 {
}
