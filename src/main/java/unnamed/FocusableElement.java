/*
 * Builds and updates a FocusNode for a layout: enabled maps to focusability 1 (always focusable)
 * and disabled to 2 (never), and turning it off drops any focus the node holds.
 */
package unnamed;

/**
 * Makes its layout focusable: a FocusNode that takes focus when asked, while enabled.
 */
public final class FocusableElement extends ModifierElement {
    public final boolean enabled;

    public FocusableElement(boolean enabled) {
        this.enabled = enabled;
    }

    public static Modifier focusable(Modifier modifier, boolean enabled) {
        return modifier.then(new FocusableElement(enabled));
    }

    @Override
    public final BaseModifierNode create() {
        // A defaults of 0 keeps the focusability given here and the null onFocusChange.
        return new FocusNode(this.enabled ? 1 : 2, null, 0);
    }

    @Override
    public final void update(BaseModifierNode node) {
        FocusNode focusNode = (FocusNode) node;
        focusNode.focusability = this.enabled ? 1 : 2;
        // Focusability 2 only blocks later requests in accepts, so focus already held must be
        // released here.
        if (!this.enabled) {
            focusNode.release();
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FocusableElement && ((FocusableElement) other).enabled == this.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }
}
