/*
 * The coordinator at the inner end of a layout node's chain. It measures the node through the
 * node's own measure policy, answers intrinsic size queries through the intrinsics policy,
 * hit-tests children and reports alignment lines. Its tail node points back at it. A lookahead
 * delegate exists from construction when the node has a lookahead root, or is created later by
 * ensureLookaheadDelegate; once it is set, calculateAlignmentLine defers to it.
 */
package unnamed;

public final class NodeLayoutCoordinator extends BaseCoordinator
{
	/**
	 * A class-wide paint, set up once in the static block below: red, stroke width 1, style 1.
	 */
	public static final DrawPaint sharedPaint = CoreUtils.newPaint();
	
	public final TailNode layoutState;
	public InnerLookaheadDelegate delegate;
	
	static
	{
		DrawPaint paint = sharedPaint;
		paint.setColor(ColorMath.RED);
		paint.setStrokeWidth(1.0F);
		paint.setStyle(1);
	}
	
	public NodeLayoutCoordinator(LayoutNode layoutNode)
	{
		super(layoutNode);
		TailNode tail = new TailNode();
		tail.kindSet = 0;
		layoutState = tail;
		layoutState.coordinator = this;
		delegate = layoutNode.lookaheadRoot != null ? new InnerLookaheadDelegate(this) : null;
	}
	
	@Override
	public final int minIntrinsicWidth(int i)
	{
		// Each of the four intrinsic queries reads the policy currently in force and passes the
		// inner coordinator and child measurables of the intrinsics' layout node, so all four use
		// the same inputs.
		IntrinsicsPolicy intrinsics = layoutNode.getIntrinsicsPolicy();
		MeasurePolicy policy = intrinsics.currentMeasurePolicy();
		LayoutNode node = (LayoutNode)intrinsics.layoutNode;
		return policy.minIntrinsicWidth(node.nodes.innerCoordinator, node.getChildMeasurables(), i);
	}
	
	@Override
	public final void ensureLookaheadDelegate()
	{
		if (delegate == null) {
			delegate = new InnerLookaheadDelegate(this);
		}
	}
	
	@Override
	public final LookaheadPlaceable getLookaheadDelegate()
	{
		return delegate;
	}
	
	@Override
	public final ModifierNode getTail()
	{
		return layoutState;
	}
	
	@Override
	public final int maxIntrinsicWidth(int i)
	{
		IntrinsicsPolicy intrinsics = layoutNode.getIntrinsicsPolicy();
		MeasurePolicy policy = intrinsics.currentMeasurePolicy();
		LayoutNode node = (LayoutNode)intrinsics.layoutNode;
		return policy.maxIntrinsicWidth(node.nodes.innerCoordinator, node.getChildMeasurables(), i);
	}
	
	@Override
	public final int minIntrinsicHeight(int i)
	{
		IntrinsicsPolicy intrinsics = layoutNode.getIntrinsicsPolicy();
		MeasurePolicy policy = intrinsics.currentMeasurePolicy();
		LayoutNode node = (LayoutNode)intrinsics.layoutNode;
		return policy.minIntrinsicHeight(node.nodes.innerCoordinator, node.getChildMeasurables(), i);
	}
	
	@Override
	public final MeasuredPlaceable measure(long l)
	{
		// Constraints are recorded first. Every child's measuredByParent is then reset to NotUsed
		// before the policy measures, and onMeasured runs only after the result is stored.
		setMeasurementConstraints(l);
		LayoutNode node = this.layoutNode;
		NodeVector children = node.getChildren();
		Object[] content = children.content;
		int n = children.size;
		for (int i = 0; i < n; i++) {
			((LayoutNode)content[i]).layoutDelegate.measurePassDelegate.measuredByParent = ParentUsage.NotUsed;
		}
		setMeasureResult(node.measurePolicy.measure(this, node.getChildMeasurables(), l));
		onMeasured();
		return this;
	}
	
	@Override
	public final void hitTestChild(HitTester tester, long position, HitResults results, int pointerType, boolean isInLayer)
	{
		LayoutNode node = this.layoutNode;
		boolean b = tester.shouldHitTestChildren(node);
		int n = 0;
		if (b)
		{
			if (!withinLayerBounds(position))
			{
				// touch input may still hit when the distance to the minimum touch target is finite
				if (pointerType == 1 && (Float.floatToRawIntBits(distanceInMinimumTouchTarget(position, getMinimumTouchTargetSize())) & 2147483647) < 2139095040) {
					isInLayer = false;
					n = 1;
				}
			}
			else
			{
				n = 1;
			}
		}
		
		// Children are tested from the end of the z-sorted list backwards. The depth saved in n
		// before the loop is restored afterwards, so child tests leave results at this node's
		// depth.
		if (n != 0)
		{
			n = results.hitDepth;
			NodeVector children = node.getZSortedChildren();
			
			Object[] content = children.content;
			for (int index = children.size - 1; index >= 0; --index)
			{
				LayoutNode child = (LayoutNode)content[index];
				if (child.isPlaced())
				{
					tester.childHitTest(child, position, results, pointerType, isInLayer);
					long distance = results.bestHitDistance();
					// Testing goes on to the next child unless the best hit so far has negative
					// distance, lies in the layer, lies outside expanded bounds and is not
					// intercepted by the tester; such a hit ends the loop.
					if (CoreUtils.hitDistance(distance) >= 0.0F || !CoreUtils.isInLayerHit(distance) || CoreUtils.isInExpandedBounds(distance) || tester.interceptChildEvents(results, child)) {
						continue;
					}
					break;
				}
			}
			results.hitDepth = n;
		}
	}
	
	@Override
	public final int maxIntrinsicHeight(int i)
	{
		IntrinsicsPolicy intrinsics = layoutNode.getIntrinsicsPolicy();
		MeasurePolicy policy = intrinsics.currentMeasurePolicy();
		LayoutNode node = (LayoutNode)intrinsics.layoutNode;
		return policy.maxIntrinsicHeight(node.nodes.innerCoordinator, node.getChildMeasurables(), i);
	}
	
	@Override
	public final void placeAt(long l, float f, Action1 layerBlock)
	{
		placeSelf(l, f, layerBlock);
		// In a shallow placement, the node's measure pass is not told that it was placed.
		if (super.isShallowPlacing) {
			return;
		}
		layoutNode.layoutDelegate.measurePassDelegate.onNodePlaced();
	}
	
	@Override
	public final int calculateAlignmentLine(AlignmentLine line)
	{
		InnerLookaheadDelegate delegate = this.delegate;
		if (delegate != null) {
			return delegate.calculateAlignmentLine(line);
		}
		MeasurePass pass = layoutNode.layoutDelegate.measurePassDelegate;
		AlignmentState lines = pass.alignmentLines;
		// Outside an alignment-line query, usage is recorded. While measuring, the lines count as
		// used by the parent's measurement, and dirty lines mark layout as pending; otherwise they
		// count as used by the parent's layout.
		if (!pass.duringAlignmentLinesQuery)
		{
			if (pass.layoutDelegate.layoutState == LayoutPhase.Measuring)
			{
				lines.usedDuringParentMeasurement = true;
				if (lines.dirty)
				{
					pass.layoutPending = true;
					pass.layoutPendingForAlignment = true;
				}
			}
			else
			{
				lines.usedDuringParentLayout = true;
			}
		}
		PlaceableNode inner = pass.getInnerCoordinator();
		boolean t = inner.isPlacingForAlignment;
		// The flag is forced true only while children are laid out, then restored to its prior
		// value rather than cleared, so an outer caller that had set it still sees it set.
		inner.isPlacingForAlignment = true;
		pass.layoutChildren();
		inner.isPlacingForAlignment = t;
		Integer integer = (Integer)lines.alignmentLineMap.get(line);
		if (integer != null)
		{
			return integer;
		}
		// Integer.MIN_VALUE is returned when the layout has no value for this line.
		return Integer.MIN_VALUE;
	}
}
