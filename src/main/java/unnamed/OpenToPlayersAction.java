/*
 * A one-argument callback that, given an input string, starts opening the current room to other
 * players in a coroutine. It reads the room, the busy flag and the error state from shared state
 * holders, and stops unless all of them allow it. It then marks the open as in progress, works out
 * a display title and host name, and launches an OpenTask on the given scope. The same state
 * holders the guard reads are passed into that task.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class OpenToPlayersAction extends BoundMethodReference implements la0 {

   public final ListViewModel settings;
   public final StateHolder selectedName;
   public final String prefix;
   public final StateHolder isOpening;
   public final String defaultName;
   public final StateHolder roomState;
   public final CoroutineScope scope;
   public final AtomicReference pending;
   public final StateHolder errorState;

   /**
    * The scope arrives as aw and is cast to CoroutineScope, so a scope of another type fails here
    * with ClassCastException.
    */
   public OpenToPlayersAction(ListViewModel settings, String prefix, aw scope, StateHolder roomState, StateHolder isOpening, StateHolder errorState, StateHolder selectedName, AtomicReference pending, String defaultName) {
      // The super call records arity 1 plus the referenced method's name and JVM signature.
      super(1, ProfileUtils.class, "openToPlayers", "Root$openToPlayers(Lcom/rm/interchange/ui/Settings;Ljava/lang/String;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/util/concurrent/atomic/AtomicReference;Ljava/lang/String;Ljava/lang/String;)V", 0);
      this.settings = settings;
      this.prefix = prefix;
      this.scope = (CoroutineScope) scope;
      this.roomState = roomState;
      this.isOpening = isOpening;
      this.errorState = errorState;
      this.selectedName = selectedName;
      this.pending = pending;
      this.defaultName = defaultName;
   }

   @Override
   public final Object invoke(Object arg) {
      String input = (String) arg;
      // Forces a NullPointerException for a null input before any state is touched.
      input.getClass();
      ListViewModel settings = this.settings;
      String prefix = this.prefix;
      CoroutineScope scope = this.scope;
      StateHolder roomState = this.roomState;
      StateHolder isOpening = this.isOpening;
      StateHolder errorState = this.errorState;
      StateHolder selectedName = this.selectedName;
      AtomicReference pending = this.pending;
      String defaultName = this.defaultName;
      FrameSyncer room = (FrameSyncer) roomState.getValue();
      // Proceeds only when a room exists, no open is in progress, the error holder is null and the
      // room has no connection yet. In every other case it returns Unit without side effects.
      if (room != null) {
         if (!(Boolean) isOpening.getValue()) {
            if ((InterchangeServer) errorState.getValue() == null) {
               if (room.connection == null) {
                  // The busy flag is set synchronously, before the launch, so a second call that
                  // arrives before the task runs fails the guard above.
                  isOpening.setValue(true);
                  selectedName.setValue(null);
                  String playerName = null;
                  LockstepSync snapshot = room.state;
                  if (snapshot != null) {
                     GameState world = snapshot.world;
                     if (world != null) {
                        ArrayList players = world.players;
                        if (players != null) {
                           // The label comes from the room's own index into the world's player
                           // list. getOrNull gives null for an index out of range, and any missing
                           // link falls back to the fixed name below.
                           StreamState player = (StreamState) ListUtils.getOrNull(room.index, players);
                           if (player != null) {
                              playerName = player.label;
                           }
                        }
                     }
                  }

                  if (playerName == null) {
                     playerName = "Interchange";
                  }

                  // For example, a stored player setting of "  Ann " trims to "Ann", so the title
                  // is built from the prefix with "Ann" and the host name is "Ann". An empty
                  // setting makes the title fall back to playerName.
                  String trimmed = Strings.trim((String) settings.player.getValue()).toString();
                  String title;
                  if (trimmed.length() == 0) {
                     title = playerName;
                  } else {
                     title = TextUtil.format(prefix, "%s", trimmed);
                  }

                  String hostName = trimmed;
                  if (Strings.isBlank(trimmed)) {
                     hostName = playerName;
                  }

                  // The task gets the pending reference, the room, the title, the raw input and
                  // the host name, together with the same state holders the guard reads.
                  CoroutineBuilders.launch(scope, null, new OpenTask(pending, room, title, input, hostName, roomState, errorState, defaultName, selectedName, isOpening, null), 3);
                  return Unit.INSTANCE;
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
