package unnamed;

import android.os.Handler;

/**
 * Tracks resumed activities for the whole process through the single INSTANCE.
 */
public final class ProcessLifecycleTracker implements LifecycleProvider {
   public int startedCounter;
   public int resumedCounter;
   public boolean isFirstResume = true;
   public boolean pauseDispatchPending = true;
   public Handler handler;
   public final LifecycleStateHolder lifecycle = new LifecycleStateHolder(this);
   public final OnBackPressedHandler delayedPauseRunnable = new OnBackPressedHandler(this, (byte)9);
   public final InitializationRunnable initializationRunnable = new InitializationRunnable(this, (byte)24);
   public static final ProcessLifecycleTracker INSTANCE = new ProcessLifecycleTracker();

   @Override
   public final LifecycleStateHolder getLifecycle() {
      return this.lifecycle;
   }

   public final void activityResumed() {
      // Only the transition from zero to one resumed activity acts. The first ever resume
      // dispatches ON_RESUME directly; later ones cancel a pending delayed pause, which requires
      // handler to be set by then.
      if (++this.resumedCounter == 1) {
         if (this.isFirstResume) {
            this.lifecycle.handleEvent(LifecycleEvent.ON_RESUME);
            this.isFirstResume = false;
            return;
         }

         Handler h = this.handler;
         h.removeCallbacks(this.delayedPauseRunnable);
      }

   }
}
