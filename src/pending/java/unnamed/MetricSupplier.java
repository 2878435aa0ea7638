/*
 * Supplies a count as a float, read fresh on every getValue call: kind 0 reads the owner's primary
 * source count, and any other kind reads the secondary one.
 */
package unnamed;

public final class MetricSupplier implements ContentSlot3 {
   public final byte kind;
   public final MetricOwner owner;

   public MetricSupplier(MetricOwner owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public Object getValue() {
      byte kind = this.kind;
      MetricOwner owner = this.owner;
      int count;
      switch(kind) {
         case 0:
            count = (owner.sources.primary.count());
            break;
         default:
            count = (owner.sources.secondary.count());
      }

      return (float)count;
   }
}
