package unnamed;

/**
 * Turns one piece input into its result; which rule applies is the implementer's.
 */
public interface Transformable {
    PieceResult transform(TransformInput input);
}
