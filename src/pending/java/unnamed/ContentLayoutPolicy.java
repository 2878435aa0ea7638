/*
 * A measure policy with two behaviours chosen by kind. Kind 0 hands a layout direction to a popup
 * host and lays out a zero-size node. Any other kind sizes the non-inline children to rectangles
 * returned by the extra callback, measures the inline children through the target callback, and
 * fills the maximum constraints. The meaning of target and extra therefore depends on kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContentLayoutPolicy implements MeasurePolicy {
  /**
   * Only 0 selects the popup branch; every other value takes the rectangle layout.
   */
  public final byte kind;

  public final Object target;

  public final Object extra;

  public ContentLayoutPolicy(Object target, Object extra, byte kind) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public final ResourceSource measure(MeasureScope scope, List list, long constraints) {
    EmptyMap emptyMap = EmptyMap.INSTANCE;
    Object target = this.target;
    Object extra = this.extra;
    switch (this.kind) {
      case 0:
        ((PopupHost) target).setParentLayoutDirection((LayoutDirection) extra);
        return scope.layout(0, 0, emptyMap, new TaggedPlacement((byte) 11));
      default:
        {
          // Children without inline data are sized by the rectangles supplied by the extra callback.
          ArrayList regular = new ArrayList<>(list.size());
          int count = list.size();
          for (int i = 0; i < count; i++) {
            Object child = list.get(i);
            if (!(((Measurable) child).getParentData() instanceof InlineChildData)) {
              regular.add(child);
            }
          }
          // Rectangle i measures regular child i, so the callback must return no more rectangles
          // than there are children without inline data. A null list leaves placed null.
          List rects = (List) ((Action) extra).invoke();
          ArrayList placed;
          if (rects != null) {
            placed = new ArrayList<>(rects.size());
            int rectCount = rects.size();
            for (int i = 0; i < rectCount; i++) {
              LayoutRect rect = (LayoutRect) rects.get(i);
              PlaceablePosition position;
              if (rect != null) {
                float top = rect.top;
                float left = rect.left;
                // Width is floor(right - left) and height is floor(bottom - top), with minimums of
                // 0. For example, left 10.4 and right 50.9 give floor(40.5) = 40.
                SizedLayoutNode placeable = ((Measurable) regular.get(i))
                        .measure(ConstraintsUtil.createConstraints(0, (int) (float) Math.floor(rect.right - left), 0,
                        (int) (float) Math.floor(rect.bottom - top), 5));
                int x = Math.round(left);
                // Packs the rounded x into the high 32 bits and y into the low 32. The mask stops
                // a negative y from sign-extending over x, so x 3 and y -1 give
                // 0x00000003FFFFFFFF.
                long packed = Math.round(top) & 0xffffffffL | (long) x << 32;
                PackedOffset offset = new PackedOffset(packed);
                position = new PlaceablePosition(placeable, offset);
              } else {
                position = null;
              }
              // A null rectangle adds nothing, so positions in placed can stop lining up with
              // child indices.
              if (position != null) {
                placed.add(position);
              }
            }
          } else {
            placed = null;
          }
          ArrayList inline = new ArrayList<>(list.size());
          int inlineCount = list.size();
          for (int i = 0; i < inlineCount; i++) {
            Object child = list.get(i);
            if (((Measurable) child).getParentData() instanceof InlineChildData) {
              inline.add(child);
            }
          }
          ArrayList inlineMeasured = CollectionUtils.measureInlineChildren(inline, (Action) target);
          // The node always takes the full maximum width and height of the incoming constraints.
          return scope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), emptyMap, new PlacementLambda(placed, inlineMeasured, (byte) 13));
        }
    }
  }
}
