/*
 * Command whose kind selects one of four jobs over column, row, target and extra. Kind 0 draws one
 * tile from a TileCache and keeps one texture per detail level in extra. Kind 1 places leading and
 * trailing LayoutBoxes, centred vertically. Kind 2 checks two neighbouring tiles for a wanted
 * value. Any other kind tests whether a key is already visited or linked. Drawing and layout
 * return Unit, the neighbour check returns the matching direction or null, and the test returns a
 * Boolean.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class MultiStepTask implements Command {
    public final byte kind;
    public final int column;
    public final int row;
    public final Object target;
    public final Object extra;

    public MultiStepTask(final TileCache target, int column, int row, final BitmapImage[] extra) {
        this.kind = (byte) 0;
        this.target = target;
        this.column = column;
        this.row = row;
        this.extra = extra;
    }

    public MultiStepTask(final byte kind, int column, int row, final Object target, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.column = column;
        this.row = row;
    }

    @Override
    public final Object invoke(final Object unchecked) {

        final byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int[] rects = null;
        Object result = null;
        int index = 0;
        int row = this.row;
        int column = this.column;
        final Object extra = this.extra;
        final Object target = this.target;

        switch (kind) {

            case 0: {

                TileCache tileCache = (TileCache) target;
                BitmapImage[] textures = (BitmapImage[]) extra;
                DrawScope scope = (DrawScope) unchecked;
                scope.getClass();

                // A null cache, a missing tile set or rects, or a zero width or height each skip
                // drawing and return Unit.
                if (tileCache != null) {

                    tileCache.version.get();

                    TileSet info = (TileSet) ListUtils.getOrNull(column, tileCache.tileSets);
                    if (info != null) {
                        rects = info.rects;
                        result = rects;
                    }

                    if (result != null) {

                        // Each tile takes six ints: x, y, width, height, offset x, offset y
                        int base = row * 6;
                        int widthIndex = base + 2;
                        int width = rects[widthIndex];
                        int heightIndex = base + 3;
                        int height = rects[heightIndex];

                        if (width != 0 && height != 0) {

                            // The sample size gives a detail level and a scale factor; the level
                            // indexes both the textures array and the per-level rects.
                            Pair2 sample = PageUiKt.computeSampleSize(scope, width, height, LevelIndex.base);
                            int level = ((Number) sample.first).intValue();
                            float scale = ((Number) sample.second).floatValue();

                            BitmapImage texture = tileCache.loadTexture(column, level, true);

                            // A newly loaded texture replaces the cached one for that level. If
                            // loading yields null, the earlier texture for the level is reused,
                            // and with none the tile is not drawn.
                            if (texture != null) {

                                textures[level] = texture;

                            } else {

                                texture = textures[level];
                                if (texture == null) {
                                    return unit;
                                }
                            }

                            int[] levelRects = tileCache.rectsAt(column, level);

                            if (levelRects != null) {

                                // Multiplying level rects by levelFactor brings them to the units
                                // of rects. For example, level 2 gives factor 4, so a level width
                                // of 50 spans 200.
                                int levelFactor = 1 << level;
                                int levelWidth = levelRects[widthIndex];
                                int levelHeight = levelRects[heightIndex];

                                if (levelWidth != 0 && levelHeight != 0) {

                                    // getSize packs the width's float bits in the high 32 bits and
                                    // the height's in the low 32. The margin centres the scaled
                                    // tile: width 300, tile width 100 and scale 2 give (300 - 200)
                                    // / 2 = 50.
                                    float marginX = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) - (int) (width * scale)) / 2.0F;
                                    int offsetXIndex = base + 4;
                                    float left = (levelRects[offsetXIndex] * levelFactor - rects[offsetXIndex]) * scale + marginX;
                                    float marginY = (Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - (int) (height * scale)) / 2.0F;
                                    int offsetYIndex = base + 5;
                                    float top = (levelRects[offsetYIndex] * levelFactor - rects[offsetYIndex]) * scale + marginY;
                                    int sourceX = levelRects[base];

                                    // Each long argument packs two ints, the first in the high 32
                                    // bits and the second in the low: source offset, source size,
                                    // destination offset and destination size.
                                    DrawScope.drawImage(scope, texture,
                                            levelRects[base + 1] & 4294967295L | (long) sourceX << 32,
                                            levelHeight & 4294967295L | (long) levelWidth << 32,
                                            (int) top & 4294967295L | (long) (int) left << 32,
                                            (long) (int) (levelWidth * levelFactor * scale) << 32
                                                    | (int) (levelFactor * levelHeight * scale) & 4294967295L,
                                            0.0F, null, 2, 480);
                                }
                            }
                        }
                    }
                }

                return unit;
            }

            case 1: {

                ArrayList leading = (ArrayList) target;
                ArrayList trailing = (ArrayList) extra;
                Layout layout = (Layout) unchecked;
                layout.getClass();
                int size = leading.size();
                int leadingIndex = 0;

                while (leadingIndex < size) {

                    Object item = leading.get(leadingIndex);
                    leadingIndex++;
                    LayoutBox box = (LayoutBox) item;
                    // Leading boxes sit at x 0 and trailing ones end at x row, and both are
                    // centred in column. For example, column 40 and box height 10 give y 15.
                    Layout.place(layout, box, 0, (column - box.height) / 2);

                }
                int trailingSize = trailing.size();
                while (index < trailingSize) {

                    Object item = trailing.get(index);
                    index++;
                    LayoutBox box = (LayoutBox) item;
                    Layout.place(layout, box, row - box.width, (column - box.height) / 2);
                }
                return unit;
            }

            case 2: {

                int[] directions = (int[]) target;
                WorldMap map = (WorldMap) extra;
                int wanted = (Integer) unchecked;

                // Only the first two entries of directions are tried, so the array needs at least
                // two. Direction 0 looks at x - 1, 1 at x + 1, 2 at y - 1 and 3 at y + 1; any
                // other value looks at (column, row) itself.
                for (int i = 0; i < 2; i++) {

                    int direction = directions[i];
                    int dy = -1;

                    if (map.inBounds((direction != 0 ? direction != 1 ? 0 : 1 : -1) + column,
                            (direction != 2 ? direction != 3 ? 0 : 1 : -1) + row)) {

                        int x = (direction != 0 ? direction != 1 ? 0 : 1 : -1) + column;
                        if (direction != 2) {
                            dy = direction != 3 ? 0 : 1;
                        }

                        // The first in-bounds neighbour holding wanted returns its direction; if
                        // neither matches, result is still null.
                        if (map.tileAt(x, dy + row) == wanted) {
                            return direction;
                        }
                    }
                }

                return result;
            }

            default: {
                HashMap visited = (HashMap) target;
                WorldMap map = (WorldMap) extra;
                Integer key = (Integer) unchecked;
                int value = key;

                // True when the key is already in visited or either RoutePlanner.isLinked check,
                // with column or with row, succeeds; otherwise false, since index is still 0.
                return visited.containsKey(key) || RoutePlanner.isLinked(column, value, map) || RoutePlanner.isLinked(row, value, map) ? true : index != 0;
            }
        }
    }
}
