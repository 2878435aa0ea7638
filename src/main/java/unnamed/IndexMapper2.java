/*
 * Maps an integer index through an override table: an entry in the HashMap wins, and otherwise the
 * value comes from the WorldMap's roads array at that index.
 */
package unnamed;

import java.util.HashMap;

public final class IndexMapper2 implements Command {
   public final byte mode;
   public final HashMap map;
   public final WorldMap table;

   public IndexMapper2(HashMap map, WorldMap table, byte mode) {
      this.mode = mode;
      this.map = map;
      this.table = table;
   }

   @Override
   public final Object invoke(Object arg) {
      byte mode = this.mode;
      HashMap lookup;
      WorldMap source;
      // The argument must be an Integer, or the cast throws ClassCastException; a key with no map
      // entry must also lie within the bounds of roads.
      Integer key = (Integer)arg;
      int value;
      Integer mapped;
      // Both branches run the same lookup, so every mode value gives the same mapping; with map
      // {5→9}, key 5 returns 9 and key 7 returns roads[7] converted to int.
      switch (mode) {
         case 0:
            lookup = this.map;
            source = this.table;
            value = key;
            mapped = (Integer)lookup.get(key);
            if (mapped != null) {
               value = mapped;
            } else {
               value = (int)source.roads[value];
            }

            return value;
         default:
            lookup = this.map;
            source = this.table;
            value = key;
            mapped = (Integer)lookup.get(key);
            if (mapped != null) {
               value = mapped;
            } else {
               value = (int)source.roads[value];
            }

            return value;
      }
   }
}
