package unnamed;

public abstract class CodeTable {
   public static final StaticLocal code10;
   public static final StaticLocal code11;
   public static final StaticLocal code12;
   public static final StaticLocal code13;

   static {
      // Each local takes its default from a factory keyed by its code, 10 to 13, created in that
      // order.
      LocalDefaultFactory factory10 = new LocalDefaultFactory((byte)10);
      code10 = new StaticLocal(factory10);
      LocalDefaultFactory factory11 = new LocalDefaultFactory((byte)11);
      code11 = new StaticLocal(factory11);
      LocalDefaultFactory factory12 = new LocalDefaultFactory((byte)12);
      code12 = new StaticLocal(factory12);
      LocalDefaultFactory factory13 = new LocalDefaultFactory((byte)13);
      code13 = new StaticLocal(factory13);
   }
}
