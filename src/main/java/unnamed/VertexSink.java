package unnamed;

/**
 * Where the tile renderer (TileRenderer) puts what it draws: terrain records of 14 ints (position,
 * corner heights, type and blends, layer and light, shades) and sprite records (kind 0 an atlas
 * sprite, 1 a zoomed overlay sprite: placement, source rect, shade, sprite, view position, cell).
 */
public interface VertexSink {
    void addTile(int[] record);

    void addRecord(int kind, int x, int y, int width, int height, int sourceX, int sourceY, int shade, int sprite,
            int viewX, int viewY, int cell);
}
