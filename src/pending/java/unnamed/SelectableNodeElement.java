/*
 * Describes a selectable modifier node through five values: interaction source, selection role,
 * enabled flag, selected flag and optional indication. create builds a SelectableNode from them,
 * and update pushes the same values into an existing node in the same argument order. equals and
 * hashCode both read all five fields.
 */
package unnamed;

final class SelectableNodeElement extends NodeElement {
    public final InteractionTracker interactionSource;
    public final SelectionRole mode;
    public final boolean enabled;
    public final boolean selected;
    public final PressIndication indication;

    public SelectableNodeElement(InteractionTracker interactionSource, SelectionRole mode, boolean enabled, boolean selected, PressIndication indication) {
        this.interactionSource = interactionSource;
        this.mode = mode;
        this.enabled = enabled;
        this.selected = selected;
        this.indication = indication;
    }

    @Override
    public final boolean equals(Object obj) {
        // An identical reference returns true at once, before any field is compared.
        if (this != obj) {
            if (obj instanceof SelectableNodeElement) {
                SelectableNodeElement other = (SelectableNodeElement) obj;
                // mode is compared by reference, while the interaction source and indication go
                // through CollectionUtils.areEqual; any other type, or null, falls through to
                // false.
                if (CollectionUtils.areEqual(this.interactionSource, other.interactionSource) && this.mode == other.mode && this.enabled == other.enabled && this.selected == other.selected && CollectionUtils.areEqual(this.indication, other.indication)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final BaseModifierNode create() {
        // The first argument is null in both create and update, which keeps a new node and an
        // updated node alike.
        return new SelectableNode(null, this.indication, this.mode, this.interactionSource, this.enabled, this.selected);
    }

    @Override
    public final void update(BaseModifierNode node) {
        // The cast assumes the node came from create; any other node type throws
        // ClassCastException.
        SelectableNode selectableNode = (SelectableNode) node;
        selectableNode.updateState(null, this.indication, this.mode, this.interactionSource, this.enabled, this.selected);
    }

    @Override
    public final int hashCode() {
        // interactionSource and mode are dereferenced here, so they must be non-null. A null
        // indication adds 0. 961 is 31*31, which keeps the usual per-field multiplier.
        int base = this.interactionSource.hashCode() * 31;
        int hash = ResourceCloser.combineHash(ResourceCloser.combineHash((this.mode.hashCode() + base) * 961, 31, this.enabled), 961, this.selected);
        PressIndication indication = this.indication;
        // The indication term is added last, then the sum is multiplied by 31 once more.
        return (hash + (indication != null ? indication.hashCode() : 0)) * 31;
    }
}
