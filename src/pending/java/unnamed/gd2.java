/*
 * b lays out lineCount lines of text with a style, density and resolver, and a packs two values
 * from a one-line result into a long.
 */
package unnamed;

public abstract class gd2 {
   public static final String a = v92.e1("H", 10);

   public static long a(zf2 style, a50 density, kf0 resolver) {
      n6 result = b(style, density, resolver, 1, false);
      // High 32 bits take yv0.j of result.a.a(), low 32 take yv0.j of result.f; the 0xffffffffL
      // mask stops a negative low value sign-extending, so 10 and 20 give (10 << 32) | 20.
      return (long) yv0.j(result.a.a()) << 32 | yv0.j(result.f) & 0xffffffffL;
   }

   public static final n6 b(zf2 style, a50 density, kf0 resolver, int lineCount, boolean flag) {
      String text = wr.z0(tt0.l0(0, lineCount), "\n", null, null, new hw1((byte) 26), 30);
      qa0 empty;
      r6 paragraph = new r6(text, style, empty = qa0.f, empty, resolver, density, flag);
      long constraints = cz.b(0, 0, 0, 0, 15);
      return new n6(paragraph, lineCount, 1, constraints);
   }
}
