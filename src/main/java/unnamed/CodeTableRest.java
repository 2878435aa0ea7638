/*
 * CodeTable's three locals that nothing reads (codes 10, 11 and 13), moved here unchanged with their
 * initializer lines so CodeTable can build: which strings LocalDefaultFactory's kinds 10, 11 and 13
 * make, no caller shows. They move back once those kinds are known.
 */
package unnamed;

public abstract class CodeTableRest {
   public static final StaticLocal code10;
   public static final StaticLocal code11;
   public static final StaticLocal code13;

   static {
      LocalDefaultFactory factory10 = new LocalDefaultFactory((byte)10);
      code10 = new StaticLocal(factory10);
      LocalDefaultFactory factory11 = new LocalDefaultFactory((byte)11);
      code11 = new StaticLocal(factory11);
      LocalDefaultFactory factory13 = new LocalDefaultFactory((byte)13);
      code13 = new StaticLocal(factory13);
   }
}
