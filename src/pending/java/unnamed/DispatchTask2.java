/*
 * Runnable that either passes an int to an IntConsumer or, for a SelectionTracker, resolves the
 * key mapped to that int with TRUE; the constructor used decides which.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class DispatchTask2 implements Runnable {

  public final byte kind;
  public final Object target;
  public final int value;

  @Override
  public void run() {
    // kind 0 forwards the value to an IntConsumer, otherwise it delivers a result to a tracker
    byte kind = this.kind;
    int value = this.value;
    Object target = this.target;
    switch (kind) {
      case 0:
        ((IntConsumer) target).accept(value);
        return;
      default: {
        SelectionTracker tracker = (SelectionTracker) target;
        Boolean result = Boolean.TRUE;
        // The int is used as an id, and if idToKey has no key for it the task does nothing.
        String key = (String) tracker.idToKey.get(value);
        if (key != null) {
          HandlerEntry entry = (HandlerEntry) tracker.handlers.get(key);
          // With no registered listener, the key leaves pending and TRUE is recorded in resolved.
          if ((entry != null ? entry.listener : null) == null) {
            tracker.pending.remove(key);
            tracker.resolved.put(key, result);
          } else {
            Listener listener = entry.listener;
            // The listener runs only if the key was still in active, so a second run with the same
            // id does not call it again.
            if (tracker.active.remove(key)) {
              listener.onResult(result);
            }
          }
        }
        return;
      }
    }
  }

  public DispatchTask2(IntConsumer target, int value) {
    super();
    kind = (byte) 0;
    this.target = target;
    this.value = value;
  }

  public DispatchTask2(SelectionTracker target, int value, LayoutArrangement arrangement) {
    super();
    kind = (byte) 1;
    this.target = target;
    this.value = value;
  }

}
