/*
 * Clamps a requested size into the bounds held in a packed size value and stores the offset that
 * centers the result. Constraints and offset each pack two ints into a long, with the width or x
 * in the high 32 bits and the height or y in the low 32. The setters call remeasure only when the
 * value actually changes.
 */
package unnamed;

public abstract class SizedLayoutNode {
   public long constraints = 0L;
   public long size = Constraints.DEFAULT;
   public long offset = 0L;
   public int width;
   public int height;

   public abstract int measure(AlignmentLine line);

   public abstract void placeAt(long position, float zIndex, Command layerBlock);

   public int getMinHeight() {
      int result = (int)(this.constraints & 0xffffffffL);
      return result;
   }

   public int getMinWidth() {
      int result = (int)(this.constraints >> 32);
      return result;
   }

   public Object getParentData() {
      return null;
   }

   public final void setConstraints(long constraints)
   {
      if (this.constraints != constraints) {
         this.constraints = constraints;
         remeasure();
      }
   }

   public final void setSize(long size)
   {
      if (this.size != size)
      {
         this.size = size;
         remeasure();
      }
   }

   // Clamps into the size bounds and centers the clamped difference
   public final void remeasure() {
      int minConstraintWidth = (int)(this.constraints >> 32);
      int innerWidth = Constraints.minWidth(this.size);
      int maxHeight = Constraints.maxWidth(this.size);
      // For a requested width of 100 with size bounds 120..200, the width becomes 120; a request
      // of 250 becomes 200.
      this.width = RangeUtils.coerceIn(minConstraintWidth, innerWidth, maxHeight);

      int minConstraintHeight = (int)(this.constraints & 0xffffffffL);
      int innerHeight = Constraints.minHeight(this.size);
      int maxHeightOfOuter = Constraints.maxHeight(this.size);
      this.height = RangeUtils.coerceIn(minConstraintHeight, innerHeight, maxHeightOfOuter);

      int horizontalExtra = this.width - (int)(this.constraints >> 32);
      int extraX = horizontalExtra / 2;
      int verticalExtra = this.height - (int)(this.constraints & 0xffffffffL);
      int extraY = verticalExtra / 2;
      // With 100 clamped to 120, extraX is 10; with 250 clamped to 200, it is -25. extraY is
      // masked so that a negative value cannot fill the high half with ones.
      this.offset = ((long)extraX << 32) | (((long)extraY) & 0xffffffffL);
   }
}
