/*
 * Inner layout node for an ix0. It measures by running the node's measure policy over its
 * children, answers intrinsic sizes through the same policy, hit-tests the sorted children from
 * last to first, and places itself while notifying the measure pass. A MeasureDelegate, created
 * when the modifier has an anchor or later on demand, takes over alignment-line queries.
 */
package unnamed;

public final class NodeWrapper extends LayoutNode2 {
   public static final PaintHandle DEFAULT_PAINT = DirectionTables.newPaint();
   public final TailNode layoutScope;
   public MeasureDelegate delegate;

   static {
      // Configures the shared paint once per class load: primary color, stroke width 1 and style
      // 1.
      PaintHandle paint = DEFAULT_PAINT;
      int index = Color2.INDEX;
      paint.setColor(Color2.PRIMARY);
      paint.setStrokeWidth(1.0F);
      paint.setStyle(1);
   }

   public NodeWrapper(ix0 modifier) {
      super(modifier);
      TailNode tail = new TailNode();
      tail.flags = 0;
      this.layoutScope = tail;
      this.layoutScope.owner = this;
      MeasureDelegate created;
      // Without an anchor the delegate stays null until ensureDelegate creates it, and while it is
      // null getAlignmentLine takes its measure-pass path.
      if (modifier.anchor != null) {
         created = new MeasureDelegate(this);
      } else {
         created = null;
      }

      this.delegate = created;
   }

   @Override
   public final void ensureDelegate() {
      if (this.delegate == null) {
         this.delegate = new MeasureDelegate(this);
      }

   }

   @Override
   public final int minIntrinsicWidth(int width) {
      // All four intrinsic queries ask the node's measure policy with the outer chain element and
      // the children, passing the given size unchanged.
      AnimationEndResult intrinsics = node.intrinsics();
      MeasurePolicy policy = intrinsics.policy();
      ix0 owner = (ix0)intrinsics.node;
      return policy.minIntrinsicWidth(owner.chain.outer, owner.children(), width);
   }

   @Override
   public final MeasureBlocks getDelegate() {
      return this.delegate;
   }

   @Override
   public final BaseModifierNode getLayoutScope() {
      return this.layoutScope;
   }

   @Override
   public final int maxIntrinsicWidth(int width) {
      AnimationEndResult intrinsics = node.intrinsics();
      MeasurePolicy policy = intrinsics.policy();
      ix0 owner = (ix0)intrinsics.node;
      return policy.maxIntrinsicWidth(owner.chain.outer, owner.children(), width);
   }

   @Override
   public final int minIntrinsicHeight(int width) {
      AnimationEndResult intrinsics = node.intrinsics();
      MeasurePolicy policy = intrinsics.policy();
      ix0 owner = (ix0)intrinsics.node;
      return policy.minIntrinsicHeight(owner.chain.outer, owner.children(), width);
   }

   @Override
   public final SizedLayoutNode measure(long constraints) {
      this.setMeasuredConstraints(constraints);
      ix0 owner = this.node;
      e91 children = owner.childVector();
      Object[] content = children.content;
      int index = 0;

      // Each child's measure-pass usage is reset to NotUsed before the policy measures, so usage
      // left from an earlier pass does not carry into this one.
      for(int size = children.size; index < size; ++index) {
         ix0 child = (ix0)content[index];
         child.layoutState.measurePass.usage = UsageKind.NotUsed;
      }

      // Stores the policy's result and then runs onMeasured; the wrapper itself is returned as the
      // measured node.
      this.setMeasureResult(owner.measurePolicy.measure(this, owner.children(), constraints));
      this.onMeasured();
      return this;
   }

   @Override
   public final void hitTestChain(HitTestKind kind, long position, HitResults results, int type, boolean inLayer) {
      ix0 owner = this.node;
      boolean accepted = kind.accepts(owner);
      boolean hit = false;
      if (accepted) {
         // A point inside the bounds is a hit. Outside them only type 1 can still hit, and then
         // inLayer is cleared for the children's tests.
         if (!this.withinBounds(position)) {
            // outside the bounds, a finite distance within the touch target still counts
            if (type == 1 && (Float.floatToRawIntBits(this.touchDistance(position, this.touchTargetSize())) & Integer.MAX_VALUE) < 2139095040) {
               inLayer = false;
               hit = true;
            }
         } else {
            hit = true;
         }
      }

      if (hit) {
         // The result count is saved here and restored after the loop, so entries the children add
         // past it are dropped from the count.
         int savedSize = results.size;
         e91 children = owner.sortedChildVector();
         Object[] content = children.content;

         for(int index = children.size - 1; index >= 0; --index) {
            ix0 child = (ix0)content[index];
            if (child.isPlaced()) {
               kind.hitTest(child, position, results, type, inLayer);
               long distance = results.lastDistance();
               // The walk stops early only when the last recorded distance has a negative high
               // half, the trailing flag set and the leading flag clear, and the kind declines to
               // continue past this child.
               if (qv.getHighFloat(distance) < 0.0F && qv.hasTrailingFlag(distance) && !qv.hasLeadingFlag(distance) && !kind.shouldContinue(results, child)) {
                  break;
               }
            }
         }

         results.size = savedSize;
      }
   }

   @Override
   public final int maxIntrinsicHeight(int width) {
      AnimationEndResult intrinsics = node.intrinsics();
      MeasurePolicy policy = intrinsics.policy();
      ix0 owner = (ix0)intrinsics.node;
      return policy.maxIntrinsicHeight(owner.chain.outer, owner.children(), width);
   }

   @Override
   public final void draw(long time, float size, Command block) {
      this.placeSelf(time, size, block);
      if (!this.shallow) {
         this.node.layoutState.measurePass.notifyPlaced();
      }

   }

   @Override
   public final int getAlignmentLine(final AlignmentLine alignmentLine) {
      MeasureDelegate current = this.delegate;
      if (current != null) {
         return current.getAlignmentLine(alignmentLine);
      } else {
         MeasurePass pass = this.node.layoutState.measurePass;
         final AlignmentLinesState prereqs = pass.alignmentLines;
         // Outside placement, the query is recorded as made during measuring or during placement;
         // during measuring with dirty alignment lines, both layout-pending flags are set as well.
         if (!pass.placing) {
            if (pass.delegate.phase == LayoutPhase.Measuring) {
               prereqs.queriedInMeasure = true;
               if (prereqs.dirty) {
                  pass.layoutPending = true;
                  pass.alignmentLayoutPending = true;
               }
            } else {
               prereqs.queriedInPlacement = true;
            }
         }

         final NodeOwner owner = pass.owner();
         // alignmentQuery is set while children are laid out and then restored to its previous
         // value, so an outer query's setting survives a nested one.
         boolean previous = owner.alignmentQuery;
         owner.alignmentQuery = true;
         pass.layoutChildren();
         owner.alignmentQuery = previous;

         Integer integer = (Integer) prereqs.values.get(alignmentLine);

         // A line with no recorded value yields Integer.MIN_VALUE.
         return integer != null ? integer : Integer.MIN_VALUE;
      }
   }
}
