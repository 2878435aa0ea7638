package unnamed;

/** Ground heights between corners, for sprites placed at a point inside a cell. */
public abstract class Renderer2 {
    // The height at a board point, blended from the four corner heights of its cell; points off
    // the map sample the edge cell.
    public static final float sampleBilinear(WorldMap map, float x, float y) {
        GridSize size = map.config;
        int column = RangeUtils.coerceIn((int) (float) Math.floor(x), 0, size.width - 1);
        int row = RangeUtils.coerceIn((int) (float) Math.floor(y), 0, size.height - 1);
        float fx = RangeUtils.coerceIn(x - column, 0.0F, 1.0F);
        float fy = RangeUtils.coerceIn(y - row, 0.0F, 1.0F);
        float top = map.heightAt(column, row) * (1.0F - fx) + map.heightAt(column + 1, row) * fx;
        float bottom = map.heightAt(column, row + 1) * (1.0F - fx) + map.heightAt(column + 1, row + 1) * fx;
        return top * (1.0F - fy) + bottom * fy;
    }
}
