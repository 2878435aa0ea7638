/*
 * Used as a result listener, it expects its target to be the MainActivity and hands a picked
 * document Uri on to that activity's pending PackPicker; used as an index resolver, it expects a
 * HorizontalAlign.
 */
package unnamed;

import android.net.Uri;

import com.rm.interchange.MainActivity;

// Shared by several callbacks; what the target is depends on which one is used.
public class ResultCallback implements IndexResolver, ResultListener {
   public final Object target;

   public ResultCallback(Object target) {
      this.target = target;
   }

   @Override
   public void onResult(Object result) {
      MainActivity activity = (MainActivity) this.target;
      Uri uri = (Uri) result;
      PackPicker picker = activity.pendingPicker;
      if (picker == null) {
         return;
      }
      // Clearing the field before use means a later result cannot reach the same picker again.
      activity.pendingPicker = null;
      // A null Uri means no document was chosen, so the picker is told so with null.
      if (uri == null) {
         picker.invoke(null);
         return;
      }
      // Reading the document runs on a new thread, away from the thread that delivered the result.
      new Thread(new ImportTask(activity, uri, picker, (byte) 3)).start();
   }

   @Override
   public int resolveIndex(int size, LayoutDirection direction) {
      return ((HorizontalAlign) target).align(0, size, direction);
   }
}
