package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Where each sprite id lies in the map's sprite atlas. rects holds 6 ints per id (x, y, width,
 * height, anchor x, anchor y at the nearest level); levelRects 6 ints per id and level (the
 * source rect at that level and the anchor's rounding there). The atlas art is not in the tree:
 * every id has a plain cell of a 64-pixel grid, 32 cells a row, halved at each level.
 * Sprite groups (4 turns each, from firstGroupSprite) are the packs' own art: groupIds lists the
 * groups the atlas holds and spriteGroups maps a part or house sprite name to its group. No pack
 * in the tree brings art, so both stay empty and the base sprites are drawn.
 */
public abstract class SpriteAtlas {
    public static final int CELL = 64;
    public static final int LEVELS = 6;
    public static final int firstGroupSprite = SpriteIds.spriteCount;
    public static final List groupIds = new ArrayList();
    public static final HashMap spriteGroups = new HashMap();
    public static final int groupSpriteEnd = firstGroupSprite + groupIds.size() * 4;
    public static final int[] rects = gridRects(groupSpriteEnd, 32);
    public static final int[] levelRects = levelRects(rects);

    // A rect per id on a grid of CELL-pixel cells, columns a row, anchored at the cell's foot: a sprite is drawn
    // from the top corner of its map cell, and the foot (3/4 down) stands on the cell's middle, half a tile
    // (CELL at the nearest level) below that corner.
    public static final int[] gridRects(int count, int columns) {
        int[] table = new int[count * 6];
        for (int id = 0; id < count; id++) {
            int at = id * 6;
            table[at] = id % columns * CELL;
            table[at + 1] = id / columns * CELL;
            table[at + 2] = CELL;
            table[at + 3] = CELL;
            table[at + 4] = -CELL / 2;
            table[at + 5] = CELL - CELL * 3 / 4;
        }
        return table;
    }

    private static int[] levelRects(int[] rects) {
        int count = rects.length / 6;
        int[] table = new int[count * LEVELS * 6];
        for (int id = 0; id < count; id++) {
            for (int level = 0; level < LEVELS; level++) {
                int at = (id * 6 + level) * 6;
                for (int n = 0; n < 4; n++) {
                    table[at + n] = rects[id * 6 + n] >> level;
                }
            }
        }
        return table;
    }

    // The sprite group of a house's sprite name, -1 when the atlas holds none for it.
    public static final int groupOf(String name) {
        Object group = spriteGroups.get(name);
        return group != null ? ((Number) group).intValue() : -1;
    }
}
