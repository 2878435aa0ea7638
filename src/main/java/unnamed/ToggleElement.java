/*
 * Turns a boolean into a click handler on a GestureRecognizer: create builds the recognizer with
 * role and a handler that passes the negation of value to onValueChange, and update rewrites role
 * and that handler on an existing recognizer. equals and hashCode decide whether an element counts
 * as changed.
 */
package unnamed;

/**
 * Makes its layout toggleable: a click (touch, pointer or key, as InteractionElement's) calls
 * onValueChange with the opposite of value; the indication is the indication local's.
 */
public final class ToggleElement extends ModifierElement {
    public final boolean value;
    public final Role role;
    public final Command onValueChange;

    public ToggleElement(boolean value, Role role, Command onValueChange) {
        this.value = value;
        this.role = role;
        this.onValueChange = onValueChange;
    }

    private ContentSlot3 toggle() {
        final Command onValueChange = this.onValueChange;
        // The opposite is fixed when toggle() runs, so a handler built while value is true always
        // sends false.
        final Boolean next = Boolean.valueOf(!this.value);
        return () -> {
            onValueChange.invoke(next);
            return UnitValue.INSTANCE;
        };
    }

    @Override
    public final BaseModifierNode create() {
        return new GestureRecognizer(null, null, true, true, null, this.role, toggle());
    }

    @Override
    public final void update(BaseModifierNode node) {
        GestureRecognizer recognizer = (GestureRecognizer) node;
        recognizer.role = this.role;
        // Rebuilt because the old handler still sends the opposite of the earlier value.
        recognizer.onClick = toggle();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToggleElement)) {
            return false;
        }
        ToggleElement element = (ToggleElement) other;
        // The callbacks are compared by reference, so a new callback instance makes the element
        // unequal.
        return this.value == element.value && CollectionUtils.areEqual(this.role, element.role) && this.onValueChange == element.onValueChange;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.value) * 31 + (this.role != null ? this.role.hashCode() : 0);
        return hash * 31 + this.onValueChange.hashCode();
    }
}
