/*
 * ResultCallback.register (adds the held observer to the registry's list): its only caller is
 * ChangeRecorder, which nothing creates yet, and ObserverRegistry is still missing, so it waits
 * here unchanged and ResultCallback builds without it. It moves back once ObserverRegistry exists.
 */
package unnamed;

public final class ResultCallbackRest extends ResultCallback {
   public ResultCallbackRest(Object target) {
      super(target);
   }

   public void register() {
      ComposeFunction observer = (ComposeFunction) this.target;
      // Appends under the lock so concurrent registrations keep every entry.
      synchronized (ObserverRegistry.LOCK) {
         ObserverRegistry.observers = ListUtils.plus(ObserverRegistry.observers, observer);
      }
   }
}
