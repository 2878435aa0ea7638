package unnamed;

/**
 * The state half of a component pair; the pair only holds it.
 */
public interface ComponentState {
}
