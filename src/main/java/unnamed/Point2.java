package unnamed;

/**
 * A track piece point the connector search collects: the cell (x, y), the rotation of the piece
 * laid there and the direction the track leaves it by. Equal when all four are.
 */
public final class Point2 {
    public final int x;
    public final int y;
    public final int rotation;
    public final int direction;

    public Point2(int x, int y, int rotation, int direction) {
        this.x = x;
        this.y = y;
        this.rotation = rotation;
        this.direction = direction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Point2)) {
            return false;
        }
        Point2 point = (Point2) other;
        return this.x == point.x && this.y == point.y && this.rotation == point.rotation && this.direction == point.direction;
    }

    @Override
    public int hashCode() {
        return ((this.x * 31 + this.y) * 31 + this.rotation) * 31 + this.direction;
    }

    @Override
    public String toString() {
        return "Point2(x=" + this.x + ", y=" + this.y + ", rotation=" + this.rotation + ", direction=" + this.direction + ")";
    }
}
