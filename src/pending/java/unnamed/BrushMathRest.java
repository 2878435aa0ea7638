/*
 * BrushMath's other member, moved here so BrushMath can build. sampleBilinear reads platform-aware
 * corner heights (GoRules.scoreForNeighbor, i.e. GoRulesRest.cornerLevel, needs the slopes and
 * platforms this version's WorldMap doesn't hold); the build samples heights with
 * Renderer2.sampleBilinear (BrushMath.heightAt). It moves back into BrushMath once its classes exist.
 */
package unnamed;

abstract class BrushMathRest {
   public static final float sampleBilinear(WorldMap map, float x, float y) {
      map.getClass();
      // Cell indexes are clamped to the map and fractions to 0..1, so points outside the map
      // sample an edge cell.
      int column = BoardUtils2.coerceInInt((int)(float)Math.floor(x), 0, map.config.width - 1);
      int row = BoardUtils2.coerceInInt((int)(float)Math.floor(y), 0, map.config.height - 1);
      float fractionX = BoardUtils2.coerceInFloat(x - (float)column, 0.0F, 1.0F);
      float fractionY = BoardUtils2.coerceInFloat(y - (float)row, 0.0F, 1.0F);
      int flags = map.getFlags(column, row);
      int corner0 = GoRules.scoreForNeighbor(map, column, row, flags, 0);
      int corner1 = GoRules.scoreForNeighbor(map, column, row, flags, 1);
      int corner2 = GoRules.scoreForNeighbor(map, column, row, flags, 2);
      int corner3 = GoRules.scoreForNeighbor(map, column, row, flags, 3);
      // Example: fractions 0.25 and 0.5 with corners 0, 4, 8, 12 give 0.5*(8*0.25+12*0.75) +
      // 0.5*(4*0.25+0*0.75) = 6.
      float inverseX = 1.0F - fractionX;
      // blend the four corner values by the fractional position
      return (corner2 * fractionX + corner3 * inverseX) * fractionY + (1.0F - fractionY) * (corner1 * fractionX + corner0 * inverseX);
   }
}
