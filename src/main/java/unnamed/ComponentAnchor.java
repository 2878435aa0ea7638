package unnamed;

/**
 * The anchor half of a component pair; the pair only holds it.
 */
public interface ComponentAnchor {
}
