/*
 * A modifier element carrying a target and a reversed flag, compared and hashed by value over
 * those two fields.
 */
package unnamed;

/**
 * create and update both copy target and reversed onto a BaseModifierNode, so equal elements yield
 * identically configured nodes.
 */
final class FlagElement extends NodeElement {
	public final TargetSpec target;

	public final boolean reversed;

	public FlagElement(TargetSpec target, boolean reversed) {
		this.target = target;
		this.reversed = reversed;
	}

	@Override
	public final boolean equals(Object object) {
		FlagElement element;
		if (this != object) {
			if (object instanceof FlagElement) {
				element = (FlagElement) object;
			} else {
				element = null;
			}
			if (element == null || !this.target.equals(element.target) || this.reversed != element.reversed) return false;
		}
		return true;
	}

	@Override
	public final ModifierNode create() {
		BaseModifierNode node = new BaseModifierNode();
		node.target = this.target;
		node.reversed = this.reversed;
		return node;
	}

	@Override
	public final void update(ModifierNode modifierNode) {
		BaseModifierNode node = (BaseModifierNode) modifierNode;
		node.target = this.target;
		node.reversed = this.reversed;
	}

	@Override
	public final int hashCode() {
		// Uses the same fields as equals, combined as 31 times the target hash plus the flag hash;
		// for a target hash of 2 and reversed true this gives 62 + 1231 = 1293.
		int result = this.target.hashCode() * 31;
		return Boolean.hashCode(this.reversed) + result;
	}
}
