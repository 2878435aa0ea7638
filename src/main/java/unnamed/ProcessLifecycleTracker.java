package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

/**
 * Lifecycle of the whole process, made from the lifecycles of its activities: started while any
 * activity is, resumed while any is, with pause and stop sent 700 ms late so a rotation does not
 * look like leaving the app. Single INSTANCE.
 */
public final class ProcessLifecycleTracker implements LifecycleOwner {
   public int startedCount;
   public int resumedCount;
   /**
    * ON_PAUSE has been sent (or nothing was resumed yet), so the next resume sends ON_RESUME.
    */
   public boolean pauseSent = true;
   /**
    * ON_STOP has been sent (or nothing was started yet), so the next start sends ON_START.
    */
   public boolean stopSent = true;
   public Handler handler;
   public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
   public final TaskRunner delayedPause = new TaskRunner(this, (byte) 10);
   public static final ProcessLifecycleTracker INSTANCE = new ProcessLifecycleTracker();

   @Override
   public final LifecycleRegistry getLifecycle() {
      return this.lifecycle;
   }

   /**
    * Starts tracking: the process counts as created, and every activity is followed from now on.
    */
   public final void attach(Context context) {
      if (this.handler != null) {
         return;
      }
      this.handler = new Handler(context.getMainLooper());
      this.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
      ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ProcessLifecycleCallbacks(this));
      // The activity that attaches is already being created, past the point where the process
      // callbacks would hook into it, so it gets its post callbacks here.
      if (context instanceof Activity && Build.VERSION.SDK_INT >= 29) {
         ActivityHooks.registerCallbacks((Activity) context, new PostStartCallbacks(this));
      }
   }

   public final void activityStarted() {
      // The first start after a sent stop dispatches ON_START.
      if (++this.startedCount == 1 && this.stopSent) {
         this.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
         this.stopSent = false;
      }
   }

   public final void activityResumed() {
      // Only the transition from zero to one resumed activity acts. A resume after a sent pause
      // dispatches ON_RESUME; otherwise the pause is still pending and is cancelled.
      if (++this.resumedCount == 1) {
         if (this.pauseSent) {
            this.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
            this.pauseSent = false;
            return;
         }

         Handler h = this.handler;
         h.removeCallbacks(this.delayedPause);
      }

   }
}
