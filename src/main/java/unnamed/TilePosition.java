/*
 * Value type for a tile coordinate, used as a StationKey whose equality and hashing depend only on
 * x and y.
 */
package unnamed;

public final class TilePosition implements StationKey {
    public final int x;
    public final int y;

    public TilePosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof also rejects null.
        if (!(other instanceof TilePosition)) {
            return false;
        }

        TilePosition otherPos = (TilePosition) other;
        if (this.x != otherPos.x) {
            return false;
        }
        return this.y == otherPos.y;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.x);
        // Integer.hashCode returns the int itself, so Tile(2, 3) hashes to 2*31+3 = 65.
        return (result * 31) + Integer.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return LocaleFactory.concat("Tile(x=", this.x, ", y=", this.y, ")");
    }
}
