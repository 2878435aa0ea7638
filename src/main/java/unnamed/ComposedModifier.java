package unnamed;

/**
 * A modifier element made by composable code: factory (receiver modifier, composer, changed
 * flags) builds the real modifier when the chain is materialized in a composer's group.
 */
public class ComposedModifier implements KeyEventMatcher {
    public final ThreeArgFunction factory;

    public ComposedModifier(ThreeArgFunction factory) {
        this.factory = factory;
    }
}
