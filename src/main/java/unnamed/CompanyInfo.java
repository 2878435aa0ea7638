/*
 * Immutable record for one company entry: an id, name, player count, lock flag and insignia bytes,
 * with equality, hashing and text built from all of them.
 */
package unnamed;

import java.util.Arrays;

public final class CompanyInfo {
   public final int id;
   public final String name;
   public final int players;
   public final boolean locked;
   /**
    * The constructor stores the caller's array as given, so later writes to that array show
    * through this object.
    */
   public final byte[] insignia;

   public CompanyInfo(int id, String name, int players, boolean locked, byte[] insignia) {
      this.id = id;
      this.name = name;
      this.players = players;
      this.locked = locked;
      this.insignia = insignia;
   }

   public boolean equals(Object other) {
      if (other instanceof CompanyInfo) {
         CompanyInfo info = (CompanyInfo)other;
         if (info.id == this.id
                 && CollectionUtils.areEqual(info.name, this.name)
                 && info.players == this.players
                 && info.locked == this.locked
                 && Arrays.equals(info.insignia, this.insignia)) {
            return true;
         }
      }

      return false;
   }

   public int hashCode() {
      // The hash leaves out locked, so two infos differing only in that flag share a hash yet stay
      // unequal.
      return (HashUtils.combine(this.id * 31, 31, this.name) + this.players) * 31 + Arrays.hashCode(this.insignia);
   }

   public String toString() {
      String insigniaText = Arrays.toString(this.insignia);
      return "CompanyInfo(id=" + this.id + ", name=" + this.name + ", players=" + this.players + ", locked=" + this.locked + ", insignia=" + insigniaText + ")";
   }
}
