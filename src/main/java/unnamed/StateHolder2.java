/*
 * Holds three observable states. active starts false, while current and previous both start at the
 * same initial value.
 */
package unnamed;

public final class StateHolder2 {
   public final ParcelableMutableState active = StateFactory.mutableStateOf(false);
   public final ParcelableMutableState current;
   public final ParcelableMutableState previous;

   public StateHolder2(Object initial) {
      this.current = StateFactory.mutableStateOf(initial);
      this.previous = StateFactory.mutableStateOf(initial);
   }
}
