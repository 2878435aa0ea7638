/*
 * Passes applier.d(0), as an mi0, to observers.e.b and then observers.d.a; c is a shared instance.
 */
package unnamed;

public final class gd1 extends sd1 {
   public static final gd1 c = new gd1(0, 1, 1);

   @Override
   public final void a(ci applier, hg reader, a52 writer, qp1 observers, td1 errorContext) {
      mi0 holder = (mi0) applier.d(0);
      observers.e.b(holder);
      observers.d.a(holder);
   }

   public gd1(int first, int second, int third) {
      super(first, second, third);
   }
}
