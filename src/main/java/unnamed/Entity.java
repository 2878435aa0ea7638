package unnamed;

/**
 * A weather system drifting over the map (AppHelpers.simulateTurn): its kind (0 a front, 1 a
 * strong front, 2 a shower cell, 3 a fog bank over water), its centre and speed in 1/256 of a
 * cell, its radius in cells, the rain it carries (precipitation) and how much warmer the air ahead
 * of it is (temperatureEffect, colder behind), the turns it still lives and whether it brings
 * cold air (snow).
 */
public final class Entity {
    public final int type;
    public int x;
    public int y;
    public final int vx;
    public final int vy;
    public final int radius;
    public final int precipitation;
    public final int temperatureEffect;
    public int ttl;
    public final boolean cold;

    public Entity(int type, int x, int y, int vx, int vy, int size, int precipitation, int temperatureEffect, int ttl, boolean cold) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.vy = vy;
        this.radius = size;
        this.precipitation = precipitation;
        this.temperatureEffect = temperatureEffect;
        this.ttl = ttl;
        this.cold = cold;
    }

    /**
     * How strongly the system covers cell (cellX, cellY), in 1/256: 256 at its centre, falling
     * evenly to 0 at its radius. A system of radius 10 gives 128 to a cell 5 cells away.
     */
    public final int weightAt(int cellX, int cellY) {
        if (this.radius <= 0) {
            return 0;
        }
        long dx = cellX * 256L + 128L - this.x;
        long dy = cellY * 256L + 128L - this.y;
        long distance = (long) Math.sqrt((double) (dx * dx + dy * dy));
        return (int) Math.max(0L, 256L - distance / this.radius);
    }

    /**
     * Which side of the system the cell lies on, along its path: 1 ahead of it, -1 behind it, 0
     * beside it or when it stands still.
     */
    public final int directionAt(int cellX, int cellY) {
        long dx = cellX * 256L + 128L - this.x;
        long dy = cellY * 256L + 128L - this.y;
        return Long.signum(dx * this.vx + dy * this.vy);
    }
}
