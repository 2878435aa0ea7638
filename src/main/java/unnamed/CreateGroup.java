/*
 * Action value asking to create a group for a company. It carries a company id, a kind, a vehicle
 * id and a name, reports the company through getCompany, and compares and hashes field by field,
 * so equal requests behave alike in maps and sets.
 */
package unnamed;

public final class CreateGroup implements Action {
   public final int company;
   public final int kind;
   public final int vehicle;
   public final String name;

   public CreateGroup(int company, int kind, int vehicle, String name) {
      this.company = company;
      this.kind = kind;
      this.vehicle = vehicle;
      this.name = name;
   }

   @Override
   public int getCompany() {
      return this.company;
   }

   public String toString() {
      return "CreateGroup(company=" + this.company + ", kind=" + this.kind + ", vehicle=" + this.vehicle + ", name=" + this.name + ")";
   }

   @Override
   public int hashCode() {
      // The hash is built left to right: company times 31, then kind and vehicle folded in by
      // HashUtils.mix with 31, then the name's hash added.
      int result = Integer.hashCode(this.company) * 31;
      int kindHash = HashUtils.mix(this.kind, result, 31);
      int vehicleHash = HashUtils.mix(this.vehicle, kindHash, 31);
      return this.name.hashCode() + vehicleHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CreateGroup)) {
         return false;
      } else {
         CreateGroup group = (CreateGroup)other;
         if (this.company != group.company) {
            return false;
         } else if (this.kind != group.kind) {
            return false;
         } else if (this.vehicle != group.vehicle) {
            return false;
         } else {
            return CollectionUtils.areEqual(this.name, group.name);
         }
      }
   }
}
