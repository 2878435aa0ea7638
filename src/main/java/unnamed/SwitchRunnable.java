/*
 * Runs one of several click actions chosen by the mode byte fixed at construction, casting its
 * three captured objects according to that mode. Modes 1 to 4 first clear the state holder, then
 * toggle the selected holder between an id and null, so a second call with the same id clears it.
 * Mode 17 forwards the target and state to a function, and mode 19 sends a rename request. Every
 * handled mode returns Unit.INSTANCE.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class SwitchRunnable implements ContentSlot3 {
   public final byte mode;
   public final Object state;
   public final Object source;
   public final Object target;

   /**
    * Arguments arrive as source, target, state, while the second constructor takes state first, so
    * callers must match the casts of the chosen mode.
    */
   public SwitchRunnable(Object source, Object target, Object state, byte mode) {
      this.mode = mode;
      this.source = source;
      this.target = target;
      this.state = state;
   }

   public SwitchRunnable(c91 state, Object source, c91 target, byte mode) {
      this.mode = mode;
      this.state = state;
      this.source = source;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      byte mode = this.mode;
      int flag = 0;
      Object result = null;
      switch (mode) {
         case 1: {
            c91 stateHolder = (c91) this.state;
            Player player = (Player) this.source;
            c91 selected = (c91) this.target;
            // In every one of modes 1 to 4 the state holder is cleared before the selection
            // changes.
            stateHolder.setValue(null);
            Integer value = (Integer) selected.getValue();
            int id = player.id;
            // Toggle: if selected holds 5 and the player id is 5, it becomes null (result is still
            // null here); if it holds 3 or null, it becomes 5.
            selected.setValue(value == null || value.intValue() != id ? Integer.valueOf(id) : result);
            return Unit.INSTANCE;
         }
         case 2: {
            c91 stateHolder = (c91) this.state;
            Enemy enemy = (Enemy) this.source;
            c91 selected = (c91) this.target;
            stateHolder.setValue(null);
            wg1 value = (wg1) selected.getValue();
            Boolean flagValue = Boolean.FALSE;
            int id = enemy.id;
            Integer boxedId = id;
            // A new pair is stored only when gr0.e returns false for the stored value and the pair
            // (FALSE, id); otherwise result stays null and the selection is cleared.
            if (!gr0.e(value, new wg1(flagValue, boxedId))) {
               Integer newId = id;
               result = new wg1(flagValue, newId);
            }
            selected.setValue(result);
            return Unit.INSTANCE;
         }
         case 3: {
            c91 stateHolder = (c91) this.state;
            ItemData item = (ItemData) this.source;
            c91 selected = (c91) this.target;
            stateHolder.setValue(null);
            wg1 value = (wg1) selected.getValue();
            // Same toggle as mode 2, but the pair's first element is TRUE.
            Boolean flagValue = Boolean.TRUE;
            int id = item.id;
            Integer boxedId = id;
            if (!gr0.e(value, new wg1(flagValue, boxedId))) {
               Integer newId = id;
               result = new wg1(flagValue, newId);
            }
            selected.setValue(result);
            return Unit.INSTANCE;
         }
         case 4: {
            c91 stateHolder = (c91) this.state;
            Game game = (Game) this.source;
            c91 selected = (c91) this.target;
            stateHolder.setValue(null);
            Integer value = (Integer) selected.getValue();
            int id = game.id;
            selected.setValue(value == null || value.intValue() != id ? Integer.valueOf(id) : result);
            return Unit.INSTANCE;
         }
         case 17: {
            ((ComposeFunction) this.source).invoke((GridSize) this.target, (ArrayList) this.state);
            return Unit.INSTANCE;
         }
         case 19: {
            Command callback = (Command) this.source;
            StreamState channel = (StreamState) this.target;
            String name = (String) this.state;
            // The rename carries the captured name and the channel index read when invoked, not at
            // construction.
            callback.invoke(new RenameCompany(name, channel.channelIndex));
            return Unit.INSTANCE;
         }
         default:
            // The other modes (and the view-listener removal of the default branch) wait in
            // SwitchRunnableRest: nothing live makes them.
            throw new IllegalStateException("SwitchRunnable mode " + mode + " is in SwitchRunnableRest");
      }
   }
}
