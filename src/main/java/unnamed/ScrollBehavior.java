/*
 * Scrollable target where flings run under a mutate priority and scrollBy consumes pixel deltas;
 * both directions default to scrollable.
 */
package unnamed;

public interface ScrollBehavior {
   Object performFling(MutatePriority priority, ComposeFunction block, ContinuationBase completion);

   float scrollBy(float deltaPx);

   boolean isScrollInProgress();

   default boolean canScrollBackward() {
      return true;
   }

   default boolean canScrollForward() {
      return true;
   }
}
