/*
 * Reports an item change by notifying the owner with the key built from the index and the item's
 * own key.
 */
package unnamed;

public class SelectionListener extends SelectionListenerBase {

   public SelectionListener() {
   }

   @Override
   public void onItemChanged(int index, ItemInfo itemInfo) {
      Notifier.notify(owner, ItemKeys.of(index), itemInfo.getKey());
   }

   public SelectionListener(SelectionState state) {
      super(state);
   }
}
