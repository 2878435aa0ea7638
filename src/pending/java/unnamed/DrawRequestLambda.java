/*
 * Captured arguments for a composable draw call: invoking it with a composer runs
 * ChunkEncoder.render again with the stored target, style, brush, path, size and alpha.
 */
package unnamed;

public final class DrawRequestLambda implements ComposeFunction {
   public final DrawTarget target;
   public final s51 style;
   public final r2 brush;
   public final LayoutArrangement path;
   public final float size;
   public final int flags;
   public final byte alpha;

   public DrawRequestLambda(DrawTarget target, s51 style, r2 brush, LayoutArrangement path, float size, int flags, int alpha) {
      this.target = target;
      this.style = style;
      this.brush = brush;
      this.path = path;
      this.size = size;
      this.flags = flags;
      // Narrowed to a byte, so only the low eight bits survive; 300 is stored as 44.
      this.alpha = (byte)alpha;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Bit 1 is forced on before adjustment, whatever flags already held.
      int adjusted = ComposerUtil.adjustFlags(this.flags | 1);
      ChunkEncoder.render(this.target, this.style, this.brush, this.path, this.size, composer, adjusted, this.alpha);
      return xk2.a;
   }
}
