package unnamed;

/**
 * A cargo road vehicle on cell (tileX, tileY), heading 0..3.
 */
public final class Truck extends Vehicle {
    public int tileX;
    public int tileY;
    public int heading;
    public int progress;

    public Truck(int id, int owner, int model, int tileX, int tileY, int capacity, long value) {
        super(id, owner, model, capacity, value);
        this.tileX = tileX;
        this.tileY = tileY;
    }
}
