/*
 * Iterates the entries linked from f to g through xt1 iterators, and builds equals, hashCode and
 * toString on that iteration. Each iterator handed out is also put as a key in the WeakHashMap h,
 * so it can be collected once unused.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class gc0 implements Iterable {
   public yt1 f;
   public yt1 g;
   public final WeakHashMap h = new WeakHashMap<>();
   public int i = 0;
   public final HashMap j = new HashMap<>();

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof gc0)) {
         return false;
      }
      gc0 other = (gc0) o;
      // Instances whose i values differ are unequal without any entry being compared.
      if (i != other.i) {
         return false;
      }
      Iterator iterator = iterator();
      Iterator otherIterator = other.iterator();
      xt1 current;
      while (true) {
         current = (xt1) iterator;
         if (!current.hasNext()) {
            break;
         }
         xt1 otherCurrent = (xt1) otherIterator;
         if (!otherCurrent.hasNext()) {
            break;
         }
         Map.Entry entry = (Map.Entry) current.next();
         Object otherEntry = otherCurrent.next();
         if (entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
            return false;
         }
      }
      // The loop stops when either side runs out, so equality needs both to finish together;
      // entries [a, b] against [a] return false here.
      return !current.hasNext() && !((xt1) otherIterator).hasNext();
   }

   @Override
   public final int hashCode() {
      Iterator iterator = iterator();
      int hash = 0;
      while (true) {
         xt1 current = (xt1) iterator;
         if (!current.hasNext()) {
            return hash;
         }
         // Summing entry hashes makes the result independent of order and gives 0 for no entries.
         hash += ((Map.Entry) current.next()).hashCode();
      }
   }

   @Override
   public final Iterator iterator() {
      xt1 created = new xt1(f, g, (byte) 0);
      h.put(created, Boolean.FALSE);
      return created;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      Iterator iterator = iterator();
      while (true) {
         xt1 current = (xt1) iterator;
         if (!current.hasNext()) {
            // No entries gives "[]"; two give "[a, b]", the separator added only while another
            // entry follows.
            return builder.append("]").toString();
         }
         builder.append(((Map.Entry) current.next()).toString());
         if (current.hasNext()) {
            builder.append(", ");
         }
      }
   }
}
