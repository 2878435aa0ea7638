/*
 * Acts as a one-argument function whose behaviour depends on which constructor built it. Kind 0
 * folds a gesture state into a sticky BooleanHolder flag, and kind 1 advances a TransitionRunner
 * from a frame time. For kind 0, the flag becomes true once a waiting gesture passes the axis
 * check against threshold, and it stays true after that; invoke returns the opposite of the flag.
 * For kind 1, when the transition is not seeking, the first frame records the start time and marks
 * the transition running, and each frame passes the elapsed time to onFrame, divided by threshold
 * when threshold is nonzero.
 */
package unnamed;

public final class ValueTransform implements ComposableLambda0 {
   public final byte kind;
   public final float threshold;
   public final Object target;

   public ValueTransform(float threshold, BooleanHolder target) {
      super();
      this.kind = 0;
      this.threshold = threshold;
      this.target = target;
   }

   @Override
   public Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            GestureState state = (GestureState)value;
            boolean isWaiting = EqualityHelpers.areEqual(state.getStatus(), "waiting");
            boolean isSwipedToLimit = false;
            if (state.getAxis() != null) {
               GestureAxis it = state.getAxis();
               isSwipedToLimit = it == GestureAxis.Horizontal
                  ? this.threshold <= 30.0F
                  : 30.0F < this.threshold && this.threshold <= 90.0F;
            }

            BooleanHolder flag = (BooleanHolder)this.target;
            // Once flag.value is true nothing here resets it, so every later call returns false.
            // Example: threshold 20 on a Horizontal, waiting state sets the flag.
            boolean blocked = flag.value || isWaiting && isSwipedToLimit;
            flag.value = blocked;
            return !blocked;
         default:
            TransitionRunner transition = (TransitionRunner)this.target;
            long currentFrameTimeMillis = (Long)value;
            if (!transition.isSeeking()) {
               // Long.MIN_VALUE means no start time has been recorded yet, so this frame becomes
               // time zero.
               if (transition.startTimeNanos.getLongValue() == Long.MIN_VALUE) {
                  transition.startTimeNanos.setLongValue(currentFrameTimeMillis);
                  transition.transitionState.running.setValue(true);
               }

               long frameTimeMillis = currentFrameTimeMillis - transition.startTimeNanos.getLongValue();
               long playTimeNanos = frameTimeMillis;
               if (this.threshold != 0.0F) {
                  // Example: 1000 elapsed with a scale of 2.0 gives a play time of 500.
                  double scaled = (double)frameTimeMillis / (double)this.threshold;
                  if (Double.isNaN(scaled)) {
                     ErrorHelpers.fail("Cannot round NaN value.");
                     return null;
                  }
                  playTimeNanos = Math.round(scaled);
               }
               // The play time is stored only on a transition without a parent; onFrame still gets
               // it either way.
               if (transition.parent == null) {
                  transition.playTimeNanos.setLongValue(playTimeNanos);
               }

               boolean isZeroScale = this.threshold == 0.0F;
               transition.onFrame(playTimeNanos, isZeroScale);
            }

            return Unit.INSTANCE;
      }
   }

   public ValueTransform(TransitionRunner transition, float scale) {
      super();
      this.kind = 1;
      this.target = transition;
      this.threshold = scale;
   }
}
