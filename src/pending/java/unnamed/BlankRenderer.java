/*
 * Draws nothing: render only calls advance on the wraps list, and DEFAULT is a shared instance
 * built with 0, 0 and 3.
 */
package unnamed;

public final class BlankRenderer extends LayoutPass {
   public static final BlankRenderer DEFAULT = new BlankRenderer(0, 0, 3);

   @Override
   public final void render(PixelImage draw, MeasureSpec spec, IntList wraps, PlacementHolder placeable, ListSource setter) {
      wraps.advance();
   }

   public BlankRenderer(int first, int second, int third) {
      super(first, second, third);
   }
}
