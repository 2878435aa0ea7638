package unnamed;

/** What the map renderer (TileRenderer) asks of the world's cells. */
public abstract class TerrainRules {
    // Blend priority of a terrain type: at a cell edge the higher one bleeds over the lower. Land
    // kinds (0 grass .. 5 high rock) rank by their number; shore (6) and water (7) rank lowest, so
    // land edges lie over them.
    public static final int priority(int type) {
        return type >= 0 && type < 6 ? type + 1 : 0;
    }

    // The orientation of the plot at a cell (1 along x), as WorldMap.plots holds it.
    public static final int plotOrientation(WorldMap map, int cell) {
        Object orientation = map.plots.get(cell);
        return orientation != null ? ((Number) orientation).intValue() : 0;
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
        int direction = (pieces & 2) != 0 ? 2 : 0;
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
}
