/*
 * Measure scope over a MeasureState: density and layout calls go to the density captured at
 * construction, and subcompose finds or creates the child node for a slot and composes content
 * into it. The slot id is always Unit.INSTANCE, so every call uses the same entry in the state's
 * reusable, keys and disposals maps. Each child of the returned node is marked dirty.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MeasureScopeDelegate implements ItemListSource, MeasureScope {
  public final MeasureState scope;
  /**
   * Read once in the constructor, so a later assignment to state.density is not seen here.
   */
  public final Density density;

  public MeasureScopeDelegate(MeasureState state) {
    this.scope = state;
    this.density = state.density;
  }

  @Override
  public Layout layout(final int width, final int height, final Map alignmentLines, final Command child, final Command block) {
    // The child command is passed on as given; the four-argument layout passes null in its place.
    return density.layout(width, height, alignmentLines, child, block);
  }


  @Override
  public List subcompose(final ComposeFunction content) {
    MeasureState s = scope;
    FocusModifier node = s.root;
    final IdentityMap reusable = s.reusable;
    final Unit slotId = Unit.INSTANCE;
    final FocusModifier reusedNode = (FocusModifier) reusable.get(slotId);
    // A reusable node whose index among root's children is below limit is returned directly,
    // skipping the approach list and all composition.
    if (reusedNode != null && ((MutableVector) ((SlotList) node.slots()).items).indexOf(reusedNode) < s.limit) {
      return reusedNode.children();
    }
    final IdentityMap pending = s.disposals;
    final IdentityMap active = s.keys;
    final MutableVector approach = s.approaches;
    if (approach.size < s.approachIndex) {
      Diagnostics.error("Error: currentApproachIndex cannot be greater than the size of the" + "approachComposedSlotIds list.");
    }
    FocusModifier reused = (FocusModifier) reusable.get(slotId);
    // At the end of the list the id is appended; otherwise the entry at approachIndex is
    // overwritten. For example, with size 3 and index 1, the second item is replaced.
    if (approach.size == s.approachIndex) {
      approach.add(slotId);
    } else {
      Object[] items = approach.content;
      Object element = items[s.approachIndex];
      items[s.approachIndex] = slotId;
    }
    s.approachIndex++;
    boolean isActive = active.contains(slotId);

    if (!isActive && reused == null) {
      if (node.isEnabled()) {
        s.beginDeferred();
        // reused was null here, so this catches a key that is present but mapped to null and skips
        // composing for it.
        if (!reusable.containsKey(slotId)) {
          pending.remove(slotId);
          Object nodeState = active.get(slotId);
          if (nodeState == null) {
            // A spare node is moved from its index to the end of root's children; for example, a
            // spare at 2 among 5 children gives placeAt(2, 5).
            nodeState = s.findSpare();
            if (nodeState != null) {
              int from = ((MutableVector) ((SlotList) node.slots()).items).indexOf(nodeState);
              int to = ((MutableVector) ((SlotList) node.slots()).items).size;
              s.placeAt(from, to);
              s.placedCount += 1;
            } else {
              int index = ((MutableVector) ((SlotList) node.slots()).items).size;
              FocusModifier layoutNode = new FocusModifier(2);
              node.insertingChild = true;
              node.insertAt(index, layoutNode);
              node.insertingChild = false;
              s.placedCount += 1;
              nodeState = layoutNode;
            }

            active.put(slotId, nodeState);
          }

          s.composeChild((FocusModifier) nodeState, (RestartableLambda) content);
        }
      }

      // The disposal entry is written even when root is disabled, then as a NoOpListener.
      pending.put(slotId, !node.isEnabled() ? new NoOpListener() : new DisposeListener(s));
    } else {
      // In reusable but not yet active: the node moves to the end, goes from reusable to active
      // and gets a disposal entry.
      if (!isActive && reused != null) {
        int from = ((MutableVector) ((SlotList) node.slots()).items).indexOf(reused);
        int to = ((MutableVector) ((SlotList) node.slots()).items).size;
        s.placeAt(from, to);
        s.placedCount += 1;
        reusable.remove(slotId);
        active.put(slotId, reused);
        pending.put(slotId, !node.isEnabled() ? new NoOpListener() : new DisposeListener(s));
        if (node.isEnabled()) {
          s.beginDeferred();
        }
      }

      FocusModifier layoutNode = (FocusModifier) active.get(slotId);
      PendingState slotReusability = layoutNode != null ? (PendingState) s.pendingStates.get(layoutNode) : null;
      if (slotReusability != null && slotReusability.loading) {
        s.composeChild(layoutNode, (RestartableLambda) content);
      }
    }

    final FocusModifier activeNode = (FocusModifier) active.get(slotId);
    if (activeNode != null) {
      // Every child's state.dirty is set before returning, whichever path produced the node; with
      // no active node the shared empty list comes back.
      List items = activeNode.node.children.asList();
      SlotList slotList = (SlotList) items;
      int count = ((MutableVector) slotList.items).size;

      for (int i = 0; i < count; ++i) {
        ((LayoutItem) slotList.get(i)).state.dirty = true;
      }

      return items;
    } else {
      return EmptyLists.EMPTY;
    }
  }

  @Override
  public int roundToPx(final float value) {
    return this.density.roundToPx(value);
  }

  @Override
  public float toDp(final float value) {
    // Divides by the density alone, with no font scale; toPx multiplies by the same factor, so at
    // density 2, 10 px gives 5 dp and back.
    return value / this.density.getDensity();
  }

  @Override
  public long toSize(final long value) {
    return this.density.toSize(value);
  }

  @Override
  public float toPx(final float value) {
    return this.density.getDensity() * value;
  }

  @Override
  public long toSp(final float value) {
    return this.density.toSp(value);
  }

  @Override
  public float getDensity() {
    return this.density.density;
  }

  @Override
  public float fontScale() {
    return this.density.fontScale;
  }

  @Override
  public float toDpSize(final long value) {
    return this.density.toDpSize(value);
  }

  @Override
  public float toDpFromPx(final long value) {
    return this.density.toDpFromPx(value);
  }

  @Override
  public Layout layout(final int width, final int height, final Map alignmentLines, final Command block) {
    return this.density.layout(width, height, alignmentLines, null, block);
  }

  @Override
  public long toPxSize(final long value) {
    return this.density.toPxSize(value);
  }

  @Override
  public float toDpInt(final int value) {
    return this.density.toDpInt(value);
  }

  @Override
  public long toSpFromDp(final float value) {
    return this.density.toSpFromDp(value);
  }

  @Override
  public boolean isLookingAhead() {
    return this.density.isLookingAhead();
  }

  @Override
  public LayoutDirection getLayoutDirection() {
    return this.density.layoutDirection;
  }
}
