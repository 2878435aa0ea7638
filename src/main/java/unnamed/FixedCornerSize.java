/*
 * Holds a corner size as a fixed float and converts it to pixels through the given Density,
 * ignoring the shape size; equality and hashing use that float alone, and toString labels it in
 * dp.
 */
package unnamed;

public final class FixedCornerSize implements CornerSize {
   public final float size;

   public FixedCornerSize(float v) {
      super();
      this.size = v;
   }

   @Override
   public float toPx(long shapeSize, Density density) {
      return density.toPx(this.size);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof FixedCornerSize && Float.compare(this.size, ((FixedCornerSize)other).size) == 0;
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.size);
   }

   @Override
   public String toString() {
      return "CornerSize(size = " + this.size + ".dp)";
   }
}
