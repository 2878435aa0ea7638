/*
 * Modifier element that gives each new DrawNode its key function and, on update, rebinds an
 * existing DrawNode to that function.
 */
package unnamed;

final class NodeElement2 extends ModifierElement {
	public final OneArgFunction key;

	public NodeElement2(OneArgFunction key) {
		this.key = key;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof NodeElement2)) return false;
		// Equality is by identity of the function, while the hash uses the function's own
		// hashCode.
		return this.key == ((NodeElement2) other).key;
	}

	@Override
	public final int hashCode() {
		return key.hashCode();
	}

	@Override
	public final BaseModifierNode create() {
		DrawNode node = new DrawNode();
		node.function = key;
		return node;
	}

	/**
	 * Rebinding sets the same function that create gives a new node.
	 */
	@Override
	public final void update(BaseModifierNode node) {
		((DrawNode) node).function = key;
	}
}
