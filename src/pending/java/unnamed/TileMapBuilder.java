/*
 * Builds, in one constructor pass, an image with one pixel per tile plus line paths in tile units
 * grouped by integer id. For every tile it picks a colour, then draws segments for the set road
 * bits and object bits. A tile's colour is either fixed, for ids listed as visible, or a blend of
 * four corner terrain values, elevation and water. Road segments and marker lines share
 * strokePaths, keyed by wall and owner values, while object segments go to fillPaths, keyed by
 * spawn values. Every field is final and built once from the snapshot.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Builds a map bitmap from tile data plus line paths grouped by id.
 */
public final class TileMapBuilder {
    /**
     * Paths by id from road bits and markers, each created on first use; LinkedHashMap keeps ids
     * in first-seen order.
     */
    public final LinkedHashMap strokePaths;
    /**
     * Paths by spawn value, built from the object edge bits.
     */
    public final LinkedHashMap fillPaths;
    /**
     * Wrapper around the finished tile image.
     */
    public final Paint2 bitmap;
    public final MapStatsSnapshot source;

    public TileMapBuilder(MapStatsSnapshot input) {
        // Dereferences input so a null snapshot fails before any field is set.
        input.getClass();
        this.source = input;
        this.strokePaths = new LinkedHashMap();
        this.fillPaths = new LinkedHashMap();
        int tileWidth = this.source.cellWidth;
        // One pixel per tile, stored row-major as row * cellWidth + col, the layout
        // Bitmap.createBitmap reads.
        int tileCount = tileWidth * this.source.cellHeight;
        int[] tilePixels = new int[tileCount];

        for (int tileIndex = 0; tileIndex < tileCount; ++tileIndex) {
            // Compute tile coordinates
            int tileRow = tileIndex / tileWidth;
            int tileCol = tileIndex % tileWidth;
            // The corner grid is one column wider than the tile grid. With cellWidth 4, row 1 and
            // col 2, this gives index 7 and corners 7, 8, 13 and 12. So terrain needs (cellWidth +
            // 1) * (cellHeight + 1) entries.
            int terrainIndex = (tileWidth + 1) * tileRow + tileCol;

            // Compute tile colour
            int colorValue;
            // Tiles listed in visibleIds skip the terrain lookup and get the colour produced by
            // all-zero inputs.
            if (this.source.visibleIds.contains(tileIndex)) {
                byte whitePaint = 0;
                byte highlight = whitePaint;
                byte shadow = whitePaint;
                byte midTone = shadow;
                colorValue = IntRangeFactory.tileColor(midTone, shadow, highlight, whitePaint, 0, 0);
            } else {
                MapStatsSnapshot stats = this.source;
                byte topLeft = stats.terrain[terrainIndex];
                byte topRight = stats.terrain[terrainIndex + 1];
                byte bottomRight = stats.terrain[terrainIndex + tileWidth + 2];
                byte bottomLeft = stats.terrain[terrainIndex + tileWidth + 1];
                byte height = stats.elevation[tileIndex];

                int blendAlgorithm = Constants3.DEFAULT;
                // Only the low two bits of the water byte reach the colour.
                byte waterLevel = (byte)(stats.water[tileIndex] & 3);
                colorValue = IntRangeFactory.tileColor(topLeft, topRight, bottomRight, bottomLeft, height, waterLevel);
            }
            tilePixels[tileIndex] = colorValue;

            // Collect decoration lines
            float centerX = tileCol + 0.5F;
            float centerY = tileRow + 0.5F;

            // Each of six flag bits in the road byte may add one segment between two edge
            // midpoints of the tile.
            for (int flagIndex = 0; flagIndex < 6; ++flagIndex) {
                int bitmask = DefenseRules.FLAG_BITS[flagIndex];
                if ((this.source.roads[tileIndex] & bitmask) != 0) {
                    // Detect direction from bitmask
                    int encodedDir = DefenseRules.decodeDirection(bitmask);
                    // The low two bits pick the start edge and the rest pick the end edge. Edges 0
                    // and 1 move x by -0.5 and +0.5, edges 2 and 3 move y by -0.5 and +0.5, and
                    // any other value stays at the centre. For example, code 6 starts at (cx, cy -
                    // 0.5) and ends at (cx + 0.5, cy).
                    int decodeEdge = encodedDir & 3;
                    int extendEdge = encodedDir >> 2;
                    int offStartX = decodeEdge == 0 ? -1 : (decodeEdge == 1 ? 1 : 0);
                    int offStartY = decodeEdge == 2 ? -1 : (decodeEdge == 3 ? 1 : 0);
                    int offEndX = extendEdge == 0 ? -1 : (extendEdge == 1 ? 1 : 0);
                    int offEndY = extendEdge == 2 ? -1 : (extendEdge == 3 ? 1 : 0);

                    // Path for this tile's id
                    LinkedHashMap pathMap = this.strokePaths;
                    Integer factionId = (int)this.source.walls[tileIndex];
                    Object pathList = pathMap.get(factionId);
                    if (pathList == null) {
                        pathList = PathFactory.create();
                        pathMap.put(factionId, pathList);
                    }

                    // Add path to map
                    Path2 path = (Path2) pathList;
                    float startX = centerX + offStartX * 0.5F;
                    float startY = centerY + offStartY * 0.5F;
                    float endX = centerX + offEndX * 0.5F;
                    float endY = centerY + offEndY * 0.5F;
                    path.moveTo(startX, startY);
                    path.lineTo(endX, endY);
                }
            }

            // Collect edge lines from the tile centre
            for (int edgeIndex = 0; edgeIndex < 4; ++edgeIndex) {
                // Each of the low four bits of the object byte draws a spoke from the tile centre
                // to one edge midpoint, using the same edge numbering as the road segments.
                if ((this.source.objects[tileIndex] & (1 << edgeIndex)) != 0) {
                    LinkedHashMap pathMap = this.fillPaths;
                    Integer factionId = (int)this.source.spawns[tileIndex];
                    Object pathList = pathMap.get(factionId);
                    if (pathList == null) {
                        pathList = PathFactory.create();
                        pathMap.put(factionId, pathList);
                    }
                    Path2 path = (Path2)pathList;
                    path.moveTo(centerX, centerY);
                    int endOffX = edgeIndex == 0 ? -1 : (edgeIndex == 1 ? 1 : 0);
                    int endOffY = edgeIndex == 2 ? -1 : (edgeIndex == 3 ? 1 : 0);

                    float endX = centerX + endOffX * 0.5F;
                    float endY = centerY + endOffY * 0.5F;
                    path.lineTo(endX, endY);
                }
            }
        }

        // Add marker line segments
        Iterator areas = this.source.markers.iterator();
        while (areas.hasNext()) {
            Object marker = areas.next();
            ZoneEntry zone = (ZoneEntry)marker;

            LinkedHashMap paths = this.strokePaths;
            Integer factionId = zone.owner;
            Object pathList = paths.get(factionId);
            if (pathList == null) {
                pathList = PathFactory.create();
                paths.put(factionId, pathList);
            }
            Path2 path = (Path2) pathList;

            float x = zone.x;
            float startX = x + 0.5F;
            float y = zone.y;
            float startY = y + 0.5F;
            path.moveTo(startX, startY);
            float endX = zone.ex;
            float endY = zone.ey;
            path.lineTo((endX + 0.5F), (endY + 0.5F));
        }

        // Finish creating map image
        Bitmap image = Bitmap.createBitmap(tilePixels, this.source.cellWidth, this.source.cellHeight, Bitmap.Config.ARGB_8888);
        // Dereferences the image before wrapping it, so a null result fails at this point.
        image.getClass();
        this.bitmap = new Paint2(image);
    }
}
