/*
 * Describes a node's text span, weight and flags. It creates a SpecNode from them once and
 * afterwards pushes changes into that existing node. A real change recomputes the span layout and
 * asks for a new layout.
 */
package unnamed;

final class ModifierNode extends AbstractSpecNode {
	public final TextStyle span;
	public final byte weight;
	public final int flags;

	public ModifierNode(final TextStyle span, final int n, final int flags) {
		this.span = span;
		// Narrowed to a byte, so only the low 8 bits survive: n=300 is stored as 44, and equals
		// and hashCode then treat it as 44.
		this.weight = (byte) n;
		this.flags = flags;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this != o) {
			if (!(o instanceof ModifierNode modifierNode)) {
				return false;
			}

			if (!CollectionUtils.sameOrEqual(this.span, modifierNode.span) || this.weight != modifierNode.weight || this.flags != modifierNode.flags) {
				return false;
			}
		}

		return true;
	}

	@Override
	public final BaseNode createDefaultSpec() {
		final SpecNode specNode = new SpecNode();
		specNode.span = this.span;
		specNode.weight = this.weight;
		specNode.flags = this.flags;
		specNode.anchorIndexA = -1;
		specNode.anchorIndexB = -1;
		return specNode;
	}

	@Override
	public final int hashCode() {
		return (this.span.hashCode() * 31 + this.weight) * 31 + this.flags;
	}

	@Override
	public final void updateNode(final BaseNode baseNode) {
		final SpecNode specNode = (SpecNode) baseNode;
		// Returning early when nothing has changed skips the span-layout recomputation and layout
		// invalidation below.
		if (CollectionUtils.sameOrEqual(specNode.span, this.span) && specNode.weight == this.weight && specNode.flags == this.flags) {
			return;
		}
		specNode.span = this.span;
		specNode.weight = this.weight;
		specNode.flags = this.flags;
		specNode.spanLayout = IntRangeFactory.computeSpanLayout(this.span, ProfileUtils.getNodeCoordinator(specNode).density);
		specNode.needsUpdate = true;
		ComposeUiUtils.invalidateLayoutOf(specNode);
	}
}
