/*
 * Holds an int array, an int count and a reversed flag as public final fields, with no behavior.
 */
package unnamed;

public final class IndexedFlags {

   public final int[] indices;
   public final int count;
   public final boolean reversed;

   public IndexedFlags(int[] indices, int count, boolean reversed) {
      this.indices = indices;
      this.count = count;
      this.reversed = reversed;
   }
}
