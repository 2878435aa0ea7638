package unnamed;

public abstract class CodeTable {
   // code12 is the company list's status of the player's own company; code10, 11 and 13, which
   // nothing reads, wait in CodeTableRest.
   public static final StaticLocal code12;

   static {
      // Each local takes its default from a factory keyed by its code, 10 to 13, created in that
      // order.
      LocalDefaultFactory factory12 = new LocalDefaultFactory((byte)12);
      code12 = new StaticLocal(factory12);
   }
}
