package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The sprite ids the pixel tile renderer (TileRenderer2) draws each thing with, and the shadow
 * mask ids it darkens the ground with (the Shadows tables), per table in the order it indexes them
 * (by side, shape or variant). spriteRects and shadowRects hold 6 ints an id (x, y, width, height,
 * anchor x, anchor y at zoom 0) into the sprite and shadow sheets of PixelBuffer. The art is not in
 * the tree: ids are handed out in table order (the ids the renderer names itself are kept free),
 * each has a plain cell of a 64-pixel grid, and kindOf tells which table an id is from, so the
 * placeholder sheets can tell the kinds apart.
 */
public abstract class SpriteTables {
    // Ids the renderer names directly: the blocked cell and the airport's end pieces.
    private static final int[] FIXED = {105, 142, 143};
    private static final int[] FIXED_SHADOWS = {6, 43, 44};
    private static final ArrayList spriteKinds = new ArrayList();
    private static final ArrayList shadowKinds = new ArrayList();
    private static int tables = 0;

    public static final List layoutNames = SpriteIds.yardNames;
    public static final List baseNames = SpriteIds.baseNames;

    public static final int[] bridgeSprites = sprites(4);
    public static final int[] bridgeShadows = shadows(4);
    public static final int[] rampSprites = sprites(4);
    public static final int[] rampShadows = shadows(4);
    public static final int[] tunnelSprites = sprites(4);
    public static final int[] tunnelShadows = shadows(4);
    public static final int[] tunnelEntrySprites = sprites(4);
    public static final int[] tunnelEntryShadows = shadows(4);
    public static final int[] tunnelMiddleSprites = sprites(4);
    public static final int[] tunnelMiddleShadows = shadows(4);
    public static final int[] tunnelStartSprites = sprites(4);
    public static final int[] tunnelStartShadows = shadows(4);
    public static final int[] tunnelBodySprites = sprites(4);
    public static final int[] tunnelBodyShadows = shadows(4);
    public static final int[] tunnelCenterSprites = sprites(4);
    public static final int[] tunnelCenterShadows = shadows(4);
    public static final int[] linkSprites = sprites(2);
    public static final int[] linkShadows = shadows(2);
    public static final int[] gateSprites = sprites(4);
    public static final int[] gateShadows = shadows(4);
    public static final int[] doorSprites = sprites(4);
    public static final int[] doorShadows = shadows(4);
    public static final int[] layoutSprites = sprites(layoutNames.size() * 4);
    public static final int[] layoutShadows = shadows(layoutNames.size() * 4);
    public static final int[] baseSprites = sprites(baseNames.size() * 4);
    public static final int[] baseShadows = shadows(baseNames.size() * 4);
    public static final int[] objectSprites = sprites(4);
    public static final int[] objectShadows = shadows(4);
    public static final int[] wallSprites = sprites(6);
    public static final int[] wallShadows = shadows(6);
    public static final int[] groundSprites = sprites(9);
    public static final int[] groundShadows = shadows(9);
    // Plants: kind * 5 + size for the cover kinds; fence posts at 15..19 as the renderer picks them.
    public static final int[] decorSprites = sprites(Vegetation.layers * 5);
    public static final int[] decorSpritesB = sprites(Vegetation.layers * 5);
    public static final int[] decorSpritesC = sprites(Vegetation.layers * 5);
    public static final int[] decorShadows = shadows(Vegetation.layers * 5);
    public static final int[] decorShadowsC = shadows(Vegetation.layers * 5);

    // Track (TileRenderTask): foundations by ground corners * 16 + track corners, pieces and their
    // ends by piece * 16 + corner mask, and junctions by the mask of the pieces that meet.
    public static final int[] cornerSprites = sprites(256);
    public static final int[] edgeSprites = sprites(96);
    public static final int[] endSprites = sprites(96);
    public static final int[] junctionSprites = sprites(64);

    public static final int spriteCount = Math.max(spriteKinds.size(), FIXED[FIXED.length - 1] + 1);
    public static final int shadowCount = Math.max(shadowKinds.size(), FIXED_SHADOWS[FIXED_SHADOWS.length - 1] + 1);
    public static final int[] spriteRects = SpriteAtlas.gridRects(spriteCount, 32);
    public static final int[] shadowRects = SpriteAtlas.gridRects(shadowCount, 32);

    // The table a sprite (or, with shadow set, a shadow) id was handed out for; the ids the
    // renderer names itself count as one more kind.
    public static final int kindOf(int id, boolean shadow) {
        ArrayList kinds = shadow ? shadowKinds : spriteKinds;
        return id < kinds.size() && ((Number) kinds.get(id)).intValue() >= 0 ? ((Number) kinds.get(id)).intValue() : tables;
    }

    private static int[] sprites(int count) {
        return handOut(spriteKinds, FIXED, count);
    }

    private static int[] shadows(int count) {
        return handOut(shadowKinds, FIXED_SHADOWS, count);
    }

    private static int[] handOut(ArrayList kinds, int[] fixed, int count) {
        int kind = tables++ / 2;
        int[] table = new int[count];
        for (int i = 0; i < count; i++) {
            while (IntArrays.indexOf(fixed, kinds.size()) >= 0) {
                kinds.add(-1);
            }
            table[i] = kinds.size();
            kinds.add(kind);
        }
        return table;
    }
}
