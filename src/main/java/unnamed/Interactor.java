/*
 * A contract for matching modifier nodes. It reports a priority, applies a packed value to a focus
 * modifier, and decides whether a modifier can pass or enter. By default, accepts admits every
 * node.
 */
package unnamed;

public interface Interactor {
    default boolean accepts(BaseModifierNode baseModifierNode) {
        return true;
    }

    boolean matches(BaseModifierNode baseModifierNode);

    int priority();

    void apply(FocusModifier focusModifier, long packedValue, EventContext eventContext, int index, boolean enabled);

    boolean canPass(EventContext eventContext, FocusModifier focusModifier);

    boolean canEnter(FocusModifier focusModifier);
}
