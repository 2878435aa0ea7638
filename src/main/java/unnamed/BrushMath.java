package unnamed;

import java.util.List;

public abstract class BrushMath {
   public static final List PAIRS = Launcher.asList(new Pair2[]{new Pair2(2, 2), new Pair2(2, 1), new Pair2(1, 2), new Pair2(1, 1), new Pair2(1, 0), new Pair2(0, 1), new Pair2(0, 0)});

   // The same offsets under the name the tool controller's hit test walks: nearest-front cells first.
   public static final List neighborOffsets = PAIRS;

   // The ground height at a board point, blended from its cell's corners as the build draws it.
   public static final float heightAt(WorldMap map, float x, float y) {
      return Renderer2.sampleBilinear(map, x, y);
   }
}
