package unnamed;

/**
 * Renderable under the name some content holders are called by (MultiFunction kind 2 composes it
 * with no changed flags).
 */
public interface ViewRef extends Renderable {
}
