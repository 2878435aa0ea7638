package unnamed;

public final class StateHolder2 {
   public final ParcelableMutableState active = SimUtilsKt.createStateHolder(false);
   public final ParcelableMutableState current;
   public final ParcelableMutableState previous;

   /**
    * Current and previous both start from the same initial value, and active starts false.
    */
   public StateHolder2(Object initial) {
      this.current = SimUtilsKt.createStateHolder(initial);
      this.previous = SimUtilsKt.createStateHolder(initial);
   }
}
