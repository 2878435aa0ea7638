package unnamed;

/** What the map renderer (TileRenderer) asks of the world's cells. */
public abstract class TerrainRules {
    // Blend priority of a terrain type: at a cell edge the higher one bleeds over the lower. Land
    // kinds (0 grass .. 5 high rock) rank by their number; shore (6) and water (7) rank lowest, so
    // land edges lie over them.
    public static final int priority(int type) {
        return type >= 0 && type < 6 ? type + 1 : 0;
    }

    // The way a road stop lies (WorldMap.roadStops): along its road, 1 for x, 2 for y.
    public static final int plotOrientation(WorldMap map, int cell) {
        return roadAxis(map, cell);
    }

    // The industry standing on a cell: industryZone holds its id plus one, 0 for none.
    public static final Industry industryAt(WorldMap map, int cell) {
        int id = map.industryZone[cell] - 1;
        return (Industry) ListOps.getOrNull(id, map.industries);
    }

    // The kind of house of a building layer entry: the low 12 bits hold its index plus one, bits
    // 12-13 its rotation (as the save code writes it).
    public static final int categoryOf(short building) {
        return (building & 0xfff) - 1;
    }

    // How a cell lies in a town: 8 in its core (half its radius), 4 in the rest of it, 0 outside.
    public static final int shapeAt(Town town, int x, int y) {
        int dx = x - town.x;
        int dy = y - town.y;
        int distance2 = dx * dx + dy * dy;
        int radius = town.radius;
        if (distance2 * 4 <= radius * radius) {
            return 8;
        }
        return distance2 <= radius * radius ? 4 : 0;
    }

    // A tram stop: a station cell on a road that carries tram rails (roadTypes bit 2).
    public static final boolean isTramStop(WorldMap map, int cell) {
        return (map.roadTypes[cell] & 4) != 0 && map.stationIndex.containsKey(cell);
    }

    // A rail platform: a station cell with track on it.
    public static final boolean isPlatform(WorldMap map, int cell) {
        return map.trackBits[cell] != 0 && map.stationIndex.containsKey(cell);
    }

    // The station a cell belongs to, with the way its building faces there: along the track or
    // road on the cell (piece 1 or a road running y: direction 2; else 0).
    public static final StationSite stationAt(WorldMap map, int cell) {
        Object id = map.stationIndex.get(cell);
        if (id == null) {
            return null;
        }
        Station station = (Station) ListOps.getOrNull(((Number) id).intValue(), map.stations);
        if (station == null) {
            return null;
        }
        int pieces = map.trackBits[cell] != 0 ? map.trackBits[cell] : map.roads[cell];
        int direction = map.trackBits[cell] != 0 ? ((pieces & 1) != 0 ? 2 : 0)
                : ((pieces & 12) != 0 && (pieces & 3) == 0 ? 2 : 0);
        return new StationSite(station, direction, map.config.startYear);
    }

    // The stations of the world that own a platform on this cell.
    public static final StationSite platformStationAt(WorldMap map, int cell) {
        return isPlatform(map, cell) ? stationAt(map, cell) : null;
    }

    // The height a platform stands at: level with the highest corner of its cell.
    public static final int platformHeight(WorldMap map, int x, int y) {
        return Math.max(Math.max(map.heightAt(x, y), map.heightAt(x + 1, y)),
                Math.max(map.heightAt(x + 1, y + 1), map.heightAt(x, y + 1)));
    }

    // How far, in pixels of a level of the given scale (TileLayer.zoomScales), the highest ground
    // lifts a cell above its row: a height unit is a quarter of the scale, and 32 units bound the
    // ground (generated peaks stay below 17; building raises them little).
    public static final float heightReach(float scale) {
        return 32 * scale / 4.0F;
    }

    // A cell's road as the tile render job reads it: the sides it leads out of (bits 0-3) and 16
    // when it is paved (a surface above dirt, drawn with the detailed floor).
    public static final int roadCell(WorldMap map, int cell) {
        return map.roads[cell] & 15 | ((map.roadTypes[cell] & 3) != 0 ? 16 : 0);
    }

    // A road's look: bits 0-1 its width (3 for asphalt, the wide road), bits 2-3 its one-way sign
    // (1 towards the higher side, 2 towards the lower, RoadRules' bits 4-5), 16 tram rails.
    public static final int roadState(WorldMap map, int cell) {
        int surface = map.roadTypes[cell];
        return (map.roads[cell] >> 4 & 3) << 2 | ((surface & 3) == 2 ? 3 : 0) | ((surface & 4) != 0 ? 16 : 0);
    }

    // The axis a road runs along: 1 along x when it leads out of an x side, else 2.
    public static final int roadAxis(WorldMap map, int cell) {
        return (map.roads[cell] & 3) != 0 ? 1 : 2;
    }

    // Track on a slope stands on a foundation that levels the cell (TrackBuilder.needsFoundation);
    // a road (no pieces) levels the same way: a straight one climbs along the slope, any other
    // shape needs the foundation.
    public static final boolean needsFoundation(int x, int y, int pieces, WorldMap map) {
        if (pieces == 0) {
            int sides = map.roads[map.toIndex(x, y)] & 15;
            pieces = sides == 0 ? 0 : sides == 3 ? 1 : sides == 12 ? 2 : 3;
        }
        return TrackBuilder.needsFoundation(map, x, y, pieces);
    }

    // The height of the track's corner (0 (x, y), 1 (x+1, y), 2 (x+1, y+1), 3 (x, y+1)): on a
    // foundation the highest corner of the cell, else the ground's own.
    public static final int trackCorner(WorldMap map, int x, int y, int pieces, int corner) {
        if (needsFoundation(x, y, pieces, map)) {
            return platformHeight(map, x, y);
        }
        return map.heightAt(corner == 1 || corner == 2 ? x + 1 : x, corner >= 2 ? y + 1 : y);
    }

    // Track in a tunnel is not seen from above.
    public static final boolean isUnderground(WorldMap map, int cell) {
        Bridge bridge = bridgeAt(map, cell);
        return bridge != null && bridge.underground;
    }

    // The bridge or tunnel on a cell, null for none.
    static Bridge bridgeAt(WorldMap map, int cell) {
        Object index = map.bridgeIndex.get(cell);
        return index == null ? null : (Bridge) ListOps.getOrNull(((Number) index).intValue(), map.bridges);
    }

    // A port's cell (WorldMap.portTiles) by the side it opens onto the water (0 -x, 1 +x, 2 -y,
    // 3 +y; the first side with water, as a shipyard faces); null for other cells.
    public static final Integer portSide(WorldMap map, int cell) {
        if (!map.portTiles.containsKey(cell)) {
            return null;
        }
        int x = cell % map.config.width;
        int y = cell / map.config.width;
        for (int side = 0; side < 4; side++) {
            int nx = x + Directions.dx(side);
            int ny = y + Directions.dy(side);
            if (map.isStrictlyInBounds(nx, ny) && (map.isEmptyBlock(nx, ny) || map.canalTiles.containsKey(map.toIndex(nx, ny)))) {
                return side;
            }
        }
        return 0;
    }

    // A lock's cell (WorldMap.lockTiles) by the axis its waterway runs along (1 x, 2 y: the axis
    // with a canal or water on either side); null for other cells.
    public static final Integer lockAxis(WorldMap map, int cell) {
        if (!map.lockTiles.containsKey(cell)) {
            return null;
        }
        int x = cell % map.config.width;
        int y = cell / map.config.width;
        return isWaterway(map, x - 1, y) || isWaterway(map, x + 1, y) ? 1 : 2;
    }

    static boolean isWaterway(WorldMap map, int x, int y) {
        if (!map.isStrictlyInBounds(x, y)) {
            return false;
        }
        int cell = map.toIndex(x, y);
        return map.isEmptyBlock(x, y) || map.canalTiles.containsKey(cell) || map.lockTiles.containsKey(cell);
    }
}
