/*
 * Splits one packed position into two floats, x from the high 32 bits and y from the low 32 bits,
 * and feeds each to its own per-axis tracker with the same timestamp.
 */
package unnamed;

public final class DualTrack {
   public final AxisVelocityTracker xTrack = new AxisVelocityTracker();
   public final AxisVelocityTracker yTrack = new AxisVelocityTracker();
   public long timestamp;

   public DualTrack() {
   }

   public final void update(long timestamp, long overallPositionPacked) {
      float x = Float.intBitsToFloat((int)(overallPositionPacked >> 32));
      this.xTrack.addDataPoint(x, timestamp);
      float y = Float.intBitsToFloat((int)(overallPositionPacked & 4294967295L));
      this.yTrack.addDataPoint(y, timestamp);
   }
}
