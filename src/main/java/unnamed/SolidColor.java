/*
 * Brush that paints one packed color: applyTo resets the paint's alpha to 1, scales the color's
 * own alpha by opacity, sets the color and drops any shader.
 */
package unnamed;

public final class SolidColor extends ShaderBrush {
   public final long value;

   public SolidColor(long value) {
      this.value = value;
   }

   @Override
   public final void applyTo(float opacity, long size, DrawPaint paint) {
      paint.setAlpha(1.0F);
      long applyAlpha = this.value;
      // The alpha is rescaled only for partial opacity; for example, opacity 0.5 on a color whose
      // alpha is 0.8 paints with alpha 0.4.
      if (opacity != 1.0F) {
         float alpha = opacity * Color2.alpha(applyAlpha);
         applyAlpha = Color2.withAlpha(alpha, applyAlpha);
      }

      paint.setColor(applyAlpha);
      if (paint.shader != null) {
         paint.setShader(null);
      }

   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SolidColor)) {
         return false;
      } else {
         // Equality goes through Color2.same instead of comparing the raw longs, while hashCode
         // hashes the raw long.
         return Color2.same(this.value, ((SolidColor)other).value);
      }
   }

   public int hashCode() {
      return Long.hashCode(this.value);
   }

   public String toString() {
      return "SolidColor(value=" + Color2.toDisplayString(this.value) + ')';
   }
}
