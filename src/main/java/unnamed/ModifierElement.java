package unnamed;

/**
 * A modifier element that stands for one node of the modifier chain: create makes the node when
 * the element first appears, update moves a new element's values onto the node it replaces
 * (elements compare by equals, so an equal element leaves its node untouched).
 */
public abstract class ModifierElement implements KeyEventMatcher {
    public abstract BaseModifierNode create();

    public abstract void update(BaseModifierNode node);
}
