package unnamed;

/**
 * The key a KeyedNode carries; a subtree walk asks it whether it matches what is looked for.
 */
public interface KeyRef {
    boolean matches(Object condition);
}
