package unnamed;

/**
 * The pixel sources of the pixel tile renderer (TileRenderer2) at one zoom: ground texture blocks
 * (textures: blocks of tileArea x tileArea ARGB pixels, one per terrain type 0..7, then 8 the slope
 * overlay, 9..11 the road floors and 12 noise in the low byte), the sprite sheet (spritePixels, spriteStride pixels a row)
 * and the shadow masks (shadowAlpha, shadowStride a row), laid out as SpriteTables' rects divided
 * by 1 << zoom. The game's art is not in the tree: placeholder makes plain stand-ins, one solid
 * colour per terrain type and one solid block per sprite, coloured by its table.
 */
public final class PixelBuffer {
    public final int[] textures;
    public final int[] spritePixels;
    public final int spriteStride;
    public final byte[] shadowAlpha;
    public final int shadowStride;

    // Terrain 0 grass, 1 meadow, 2 dry land, 3 rough, 4 tundra, 5 alpine snow, 6 shore, 7 water;
    // 8 rock for slopes, 9 dirt road, 10 paved road, 11 kerb, 12 noise.
    private static final int[] GROUND = {0xff5a9a3c, 0xff7cae4a, 0xffc2b26a, 0xff6f7d3a, 0xff9aa488, 0xffe8ecef,
            0xffd8c890, 0xff3a6ec8, 0xff8a8478, 0xff9a7a50, 0xff505050, 0xffb0b0a8, 0xff808080};
    private static final int[] KINDS = {0xffd02828, 0xff2850d0, 0xffe0a020, 0xff8030c0, 0xff20a0a0, 0xffe060a0,
            0xff604020, 0xff30c030, 0xff202020, 0xfff0f0f0, 0xffa0a020, 0xff2080f0};

    public PixelBuffer(int[] textures, int[] spritePixels, int spriteStride, byte[] shadowAlpha, int shadowStride) {
        this.textures = textures;
        this.spritePixels = spritePixels;
        this.spriteStride = spriteStride;
        this.shadowAlpha = shadowAlpha;
        this.shadowStride = shadowStride;
    }

    // The plain stand-in art at zoom (0 nearest .. 5).
    public static PixelBuffer placeholder(int zoom) {
        int block = (128 >> zoom) * 4;
        int area = block * block;
        int[] textures = new int[GROUND.length * area];
        for (int b = 0; b < GROUND.length; b++) {
            for (int texel = 0; texel < area; texel++) {
                textures[b * area + texel] = b == 12 ? noise(texel) : GROUND[b];
            }
        }
        int cell = SpriteAtlas.CELL >> zoom;
        int stride = 32 * cell;
        int spriteRows = (SpriteTables.spriteCount + 31) / 32;
        int[] sprites = new int[stride * spriteRows * cell];
        for (int id = 0; id < SpriteTables.spriteCount; id++) {
            int color = KINDS[SpriteTables.kindOf(id, false) % KINDS.length];
            // A block standing on the anchor (a quarter cell above the cell's foot), half a cell wide.
            fill(sprites, stride, id % 32 * cell + cell / 4, id / 32 * cell + cell / 4, cell / 2, cell / 2, color);
        }
        int shadowRows = (SpriteTables.shadowCount + 31) / 32;
        byte[] shadows = new byte[stride * shadowRows * cell];
        for (int id = 0; id < SpriteTables.shadowCount; id++) {
            int left = id % 32 * cell + cell * 3 / 8;
            int top = id / 32 * cell + cell * 5 / 8;
            for (int y = 0; y < cell / 8; y++) {
                for (int x = 0; x < cell / 2; x++) {
                    shadows[(top + y) * stride + left + x] = (byte) 80;
                }
            }
        }
        return new PixelBuffer(textures, sprites, stride, shadows, stride);
    }

    private static void fill(int[] pixels, int stride, int left, int top, int width, int height, int color) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[(top + y) * stride + left + x] = color;
            }
        }
    }

    // Grey value noise from a hash of the texel, in the low byte as the renderer reads it.
    private static int noise(int texel) {
        int mixed = (texel * 73856093 ^ texel >>> 7) * 1540483477;
        int value = (mixed ^ mixed >>> 15) & 0xff;
        return 0xff000000 | value << 16 | value << 8 | value;
    }
}
