/*
 * Runs resource loading inside a named trace section. The finally block ends the section even if
 * isInitialized or load throws, which keeps begin and end paired.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitTask implements Runnable {
   @Override
   public final void run() {
      try {
         int mode = TraceState.mode;
         Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
         if (ResourceSource.isInitialized()) {
            ResourceSource.getInstance().load();
         }
      } finally {
         int mode = TraceState.mode;
         Trace.endSection();
      }

   }
}
