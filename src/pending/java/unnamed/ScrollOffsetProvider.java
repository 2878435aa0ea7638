/*
 * Offset source that adds the bounds' position, the tracker's current velocity rounded to a pair,
 * and an aligned term from decay.
 */
package unnamed;

public final class ScrollOffsetProvider implements OffsetProvider {
   public final r2 decay;
   public final VelocitySource velocityTracker;
   public long lastVelocity = 0L;

   public ScrollOffsetProvider(r2 decay, VelocitySource velocityTracker) {
      this.decay = decay;
      this.velocityTracker = velocityTracker;
   }

   @Override
   public final long computeOffset(RectBounds bounds, long size, qw0 direction, long space) {
      long velocity = this.velocityTracker.currentValue();
      long stored;
      // an unspecified value falls back to the last known one
      if ((9223372034707292159L & velocity) == 9205357640488583168L) {
         stored = this.lastVelocity;
      } else {
         stored = velocity;
      }

      this.lastVelocity = stored;
      // decay gets the space, a zero second argument and the direction.
      long aligned = this.decay.a(space, 0L, direction);
      return OffsetMath.add(OffsetMath.add(bounds.position(), GameUtil.roundPair(stored)), aligned);
   }
}
