/*
 * Sizes its one child to a fixed width-to-height ratio in scale, so width = height × scale.
 * measure tries eight candidate sizes in a fixed order, four that must also pass a bounds check
 * against the incoming constraints and then the same four without it; the first non-zero candidate
 * becomes exact constraints for the child, and if none is found the child gets the original
 * constraints. The intrinsic methods apply the same ratio and defer to the child when the given
 * dimension is Integer.MAX_VALUE.
 */
package unnamed;

public final class ScaledMeasurePolicy extends BaseModifierNode implements LayoutMeasureNode {
   /**
    * Dividing by a scale of 0 gives Infinity, which Math.round turns into Integer.MAX_VALUE.
    */
   public float scale;

   @Override
   public final ResourceSource measure(final MeasureScope measureScope, final Measurable measurable, long n) {
      long n2;
      // Preference order: height from widthOf, width from heightOf, height from rawWidth, width
      // from rawHeight; first with the check (true), then without (false). Zero means no
      // candidate.
      n2 = this.scaleHeightFromWidth(n, true);
      if (PackedValues.isEqual(n2, 0L)) {
         n2 = this.scaleWidthFromHeight(n, true);
         if (PackedValues.isEqual(n2, 0L)) {
            n2 = this.scaleHeightFromRaw(n, true);
            if (PackedValues.isEqual(n2, 0L)) {
               n2 = this.scaleWidthFromRaw(n, true);
               if (PackedValues.isEqual(n2, 0L)) {
                  n2 = this.scaleHeightFromWidth(n, false);
                  if (PackedValues.isEqual(n2, 0L)) {
                     n2 = this.scaleWidthFromHeight(n, false);
                     if (PackedValues.isEqual(n2, 0L)) {
                        n2 = this.scaleHeightFromRaw(n, false);
                        if (PackedValues.isEqual(n2, 0L)) {
                           n2 = this.scaleWidthFromRaw(n, false);
                           if (PackedValues.isEqual(n2, 0L)) {
                              n2 = 0L;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      if (!PackedValues.isEqual(n2, 0L)) {
         // Width sits in the high 32 bits, height in the low 32. Example: scale 1.5 and width 300
         // give height round(300 / 1.5) = 200, packed as (300L << 32) | 200.
         final int width = (int)(n2 >> 32);
         final int height = (int)(4294967295L & n2);
         if (!(width >= 0 & height >= 0)) {
            CheckHelpers.illegalArgument("width and height must be >= 0");
         }
         n = ConstraintsBuilder.fixed(width, width, height, height);
      }

      // The node takes the child's measured size as its own and places it through PlacementBlock.
      final SizedLayoutNode placeable = measurable.measure(n);
      return measureScope.layout(placeable.width, placeable.height, EmptyMaps.emptyMap, new PlacementBlock(placeable, (byte)1));
   }

   @Override
   public final int maxIntrinsicHeight(final LayoutDirectionProvider intrinsicScope, final Measurable measurable, final int n) {
      if (n != Integer.MAX_VALUE) {
         return Math.round(n / this.scale);
      }
      return measurable.maxIntrinsicHeight(n);
   }

   @Override
   public final int maxIntrinsicWidth(final LayoutDirectionProvider intrinsicScope, final Measurable measurable, final int n) {
      if (n != Integer.MAX_VALUE) {
         return Math.round(n * this.scale);
      }
      return measurable.maxIntrinsicWidth(n);
   }

   @Override
   public final int minIntrinsicHeight(final LayoutDirectionProvider intrinsicScope, final Measurable measurable, final int n) {
      if (n != Integer.MAX_VALUE) {
         return Math.round(n / this.scale);
      }
      return measurable.minIntrinsicHeight(n);
   }

   @Override
   public final int minIntrinsicWidth(final LayoutDirectionProvider intrinsicScope, final Measurable measurable, final int n) {
      if (n != Integer.MAX_VALUE) {
         return Math.round(n * this.scale);
      }
      return measurable.minIntrinsicWidth(n);
   }

   public final long scaleHeightFromRaw(final long n, final boolean b) {
      final int rawWidth = SizeUtil.rawWidth(n);
      final int round = Math.round(rawWidth / this.scale);
      if (round > 0) {
         if (!b || AppUtils.isWithinBounds(rawWidth, round, n)) {
            return (long)rawWidth << 32 | (long)round & 4294967295L;
         }
      }
      return 0L;
   }

   /**
    * Returns 0 when the width is Integer.MAX_VALUE, when the derived height rounds to 0 or less,
    * or when b is true and AppUtils.isWithinBounds rejects the pair for n.
    */
   public final long scaleHeightFromWidth(final long n, final boolean b) {
      final int width = SizeUtil.widthOf(n);
      if (width == Integer.MAX_VALUE) {
         return 0L;
      }

      final int round = Math.round(width / this.scale);
      if (round > 0) {
         if (!b || AppUtils.isWithinBounds(width, round, n)) {
            return (long)width << 32 | (long)round & 4294967295L;
         }
      }
      return 0L;
   }

   public final long scaleWidthFromHeight(final long n, final boolean b) {
      final int height = SizeUtil.heightOf(n);
      if (height == Integer.MAX_VALUE) {
         return 0L;
      }

      final int round = Math.round(height * this.scale);
      if (round > 0) {
         if (!b || AppUtils.isWithinBounds(round, height, n)) {
            return (long)round << 32 | (long)height & 4294967295L;
         }
      }
      return 0L;
   }

   public final long scaleWidthFromRaw(final long n, final boolean b) {
      final int rawHeight = SizeUtil.rawHeight(n);
      final int round = Math.round(rawHeight * this.scale);
      if (round > 0) {
         if (!b || AppUtils.isWithinBounds(round, rawHeight, n)) {
            return (long)round << 32 | (long)rawHeight & 4294967295L;
         }
      }
      return 0L;
   }
}
