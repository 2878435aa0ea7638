package unnamed;

/**
 * A node of a vector image: a group (VectorGroup) that holds further nodes, or a path.
 */
public abstract class VectorNode {
}
