/*
 * Holds a fraction and a base value, turns a velocity into a fling result through a logarithm and
 * exponents, and places items along a line using their sizes and a minimum gap.
 */
package unnamed;

public final class DecayCurve implements HorizontalArrangement {
   public final float fraction;
   public final float baseValue;

   public DecayCurve(float fraction) {
      this.fraction = fraction;
      this.baseValue = fraction;
   }

   public DecayCurve(float fraction, Density context) {
      this.fraction = fraction;
      float densityFactor = context.getDensity();
      float decelerationRate = FlingConstants.DECELERATION_RATE;
      // Example: a density of 2.0 gives a base value of 2 * 386.0878 * 160 * 0.84.
      this.baseValue = densityFactor * 386.0878F * 160.0F * 0.84F;
   }

   @Override
   public float getBaseValue() {
      return this.baseValue;
   }

   public FlingResult sample(float velocity) {
      double t = this.solveTime(velocity);
      double base = FlingConstants.DECELERATION_RATE;
      double coeff = this.fraction * this.baseValue;
      float value = (float)(coeff * Math.exp(base / (base - 1) * t));
      long playTimeMillis = (long)(1000 * Math.exp(t / (base - 1)));
      return new FlingResult(velocity, value, playTimeMillis);
   }

   public double solveTime(float velocity) {
      float[] table = BezierEasing.EASE_TABLE;
      float c = this.fraction * this.baseValue;
      // Example: a fraction of 0.5, a base value of 100 and a velocity of -400 give ln(140 / 50).
      return Math.log((double)(0.35F * Math.abs(velocity)) / (double)c);
   }

   @Override
   public void computeOffsets(Density context, int bounds, int[] codes, int[] starts) {
      int minSep = context.roundToPx(this.fraction);
      int s = ArrayUtils.sum(codes);
      // Space left after all sizes. Example: bounds 100 and codes 10, 20 and 30 leave 40, which
      // split over 2 gaps gives 20 each unless minSep is larger, so the starts are 0, 30 and 70. A
      // single item has no gap.
      int idx = bounds - s;
      int n = codes.length;
      int gap = 0;
      if (n > 1) {
         gap = Math.max(minSep, idx / (codes.length - 1));
      }

      int pos = 0;

      for(int base = 0; base < n; ++base) {
         int i = base;
         starts[i] = pos;
         pos += codes[i] + gap;
      }

   }
}
