/*
 * A modifier element that carries a text style, a byte of flags and a depth. It creates
 * LayoutNodeImpl nodes and later refreshes them. Equality and hashing use the same three values.
 */
package unnamed;

final class LayoutNodeModifierElement extends ModifierElement {
    public final TextStyle target;
    public final byte flags;
    public final int depth;

    public LayoutNodeModifierElement(TextStyle target, int flags, int depth) {
        this.target = target;
        // The int flags is narrowed to a byte, which keeps only its low 8 bits; for example, 257
        // is stored as 1.
        this.flags = (byte) flags;
        this.depth = depth;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LayoutNodeModifierElement)) return false;
        LayoutNodeModifierElement element = (LayoutNodeModifierElement) object;
        TextStyle style = element.target;
        return ComposeUtils3.objectsEqual(this.target, style) && this.flags == element.flags && this.depth == element.depth;
    }

    @Override
    public final BaseModifierNode create() {
        LayoutNodeImpl nodeImpl = new LayoutNodeImpl();
        nodeImpl.target = this.target;
        nodeImpl.flags = this.flags;
        nodeImpl.depth = this.depth;
        // Fresh nodes start with both indices at -1, and update never touches them.
        nodeImpl.startIndex = -1;
        nodeImpl.endIndex = -1;
        return nodeImpl;
    }

    @Override
    public final void update(BaseModifierNode baseModifierNode) {
        LayoutNodeImpl nodeImpl = (LayoutNodeImpl) baseModifierNode;
        TextStyle style = nodeImpl.target;
        TextStyle style2 = this.target;
        // Nothing happens when all three values already match. Otherwise the style is re-resolved
        // against the owner's context, needsUpdate is set and a relayout is requested.
        if (!ComposeUtils3.objectsEqual(style, style2) || nodeImpl.flags != this.flags || nodeImpl.depth != this.depth) {
            nodeImpl.target = style2;
            byte flags = this.flags;
            nodeImpl.flags = flags;
            int depth = this.depth;
            nodeImpl.depth = depth;
            nodeImpl.resolvedStyle = StyleResolver.resolve(style2, DirectionTables.findOwner(nodeImpl).context);
            nodeImpl.needsUpdate = true;
            Header.requestRelayout(nodeImpl);
        }
    }

    @Override
    public final int hashCode() {
        // Example: a target hash of 1, flags 2 and depth 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        return (((this.target.hashCode() * 31) + this.flags) * 31) + this.depth;
    }
}
