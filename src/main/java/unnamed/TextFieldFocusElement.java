package unnamed;

/**
 * A text field's focus target: a FocusNode that always takes focus and tells onFocusChange
 * (Boolean) when it gains or loses it, so the field can open and close its keyboard session.
 */
public final class TextFieldFocusElement extends ModifierElement {
    public final Command onFocusChange;

    public TextFieldFocusElement(Command onFocusChange) {
        this.onFocusChange = onFocusChange;
    }

    @Override
    public final BaseModifierNode create() {
        return new FocusNode(1, this.onFocusChange, 0);
    }

    @Override
    public final void update(BaseModifierNode node) {
        ((FocusNode) node).onFocusChange = this.onFocusChange;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextFieldFocusElement && ((TextFieldFocusElement) other).onFocusChange == this.onFocusChange;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.onFocusChange);
    }
}
