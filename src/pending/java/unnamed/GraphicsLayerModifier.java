/*
 * A layout node that measures its child with the incoming constraints and places it through a
 * layer lambda, and adds shape semantics from a layer block. The shape and clip come from the
 * coordinator's own scope when it has one. Otherwise the block runs on a shared LayerScope that is
 * reset and filled with the current density and size.
 */
package unnamed;

public final class GraphicsLayerModifier extends BaseNode implements MeasuringNode, StateListener {
	public Command block;

	public GraphicsLayerModifier(Command block) {
		this.block = block;
	}

	@Override
	public final boolean shouldAutoInvalidate() {
		return false;
	}

	@Override
	public final ResourceSource measure(MeasureScope rt, Measurable kt, long ample) {
		var j = kt.measure(ample);
		return rt.layout(j.width, j.height, EmptyMaps.INSTANCE, new SwitchLambda(j, this, (byte) 8));
	}

	@Override
	public final boolean shouldMergeDescendants() {
		return false;
	}

	@Override
	public final void applySemantics(ValueListener cu) {
		Coordinator rt = ProfileUtils.findCoordinatorFor(this, 2);
		OutlineShape gv;
		boolean taken;
		if (rt.hasScope) {
			gv = rt.shape;
			taken = rt.clip;
		} else {
			if (AppUtils.sharedState == null) AppUtils.sharedState = new LayerScope();
			else AppUtils.sharedState.reset();
			var scope = AppUtils.sharedState;
			scope.density = rt.node.density;
			scope.size = AppHelpers.flipFloatBits(rt.size);

			var outer = Snapshots.getCurrentSnapshot();
			Command observer = outer != null ? outer.observer() : null;
			// The block runs in a writable snapshot nested in the current one, and the finally
			// restores the outer snapshot even if the block throws.
			var current = Snapshots.makeWritableSnapshot(outer);
			try {
				block.invoke(scope);
			} finally {
				Snapshots.updateSnapshot(outer, current, observer);
			}
			gv = scope.shape;
			taken = scope.clip;
		}
		// Shape semantics are added only when clip is set.
		if (!taken) return;
		ShapeSemantics.applyShape(cu, gv);
	}

	@Override
	public final String toString() {
		return "BlockGraphicsLayerModifier(block=" + block + ")";
	}
}
