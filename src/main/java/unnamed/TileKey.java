package unnamed;

/**
 * One 512 x 256 pixel tile of the drawn map (TileLayer): its zoom level (0 nearest, as
 * TileLayer.zoomScales), the camera turn it is drawn for (layer) and its column and row of tiles.
 * The same values also stand under the names the tile's render job reads (zoom, tileX, tileY).
 */
public final class TileKey {
    public final int level;
    public final int layer;
    public final int x;
    public final int y;
    public final int zoom;
    public final int tileX;
    public final int tileY;

    public TileKey(int level, int layer, int x, int y) {
        this.level = level;
        this.layer = layer;
        this.x = x;
        this.y = y;
        this.zoom = level;
        this.tileX = x;
        this.tileY = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TileKey)) {
            return false;
        }
        TileKey key = (TileKey) other;
        return this.level == key.level && this.layer == key.layer && this.x == key.x && this.y == key.y;
    }

    @Override
    public final int hashCode() {
        return ((this.level * 31 + this.layer) * 31 + this.x) * 31 + this.y;
    }
}
