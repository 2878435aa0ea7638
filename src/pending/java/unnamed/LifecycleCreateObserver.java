/*
 * Lifecycle observer whose behavior is chosen by kind. For any nonzero kind it requires ON_CREATE
 * as the event it receives, removes itself from the owner's lifecycle and then calls onCreated on
 * the target. Kind 0 treats the target as an Item array instead.
 */
package unnamed;

import java.util.HashMap;

public final class LifecycleCreateObserver implements LifecycleEventObserver {
   public final byte kind;
   public final Object target;

   public LifecycleCreateObserver(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
      // kind selects how target is cast. 0 means an Item array, and any other value means a
      // ComposeFunction.
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         new HashMap();
         Item[] items = (Item[])target;
         if (items.length > 0) {
            Item first = items[0];
            throw null;
         }

         if (items.length > 0) {
            Item first = items[0];
            throw null;
         }

         return;
      default:
         // Any other event throws before removal, so the observer is still registered when the
         // exception leaves.
         if (event != LifecycleEvent.ON_CREATE) {
            String v = "Next event must be ON_CREATE, it was " + event;
            throw new IllegalStateException(v.toString());
         }

         // The observer detaches itself before calling onCreated, so it is already removed even if
         // onCreated throws.
         owner.getLifecycle().removeObserver(this);
         ((ComposeFunction)target).onCreated();
         return;
      }

   }
}
