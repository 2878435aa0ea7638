package unnamed;

/**
 * A passenger road vehicle on cell (tileX, tileY): the lane it drives in, the stop it heads for,
 * and how long it has waited at a stop or been blocked by traffic.
 */
public final class Bus extends Vehicle {
    public int tileX;
    public int tileY;
    public int heading;
    public int lane;
    public int progress;
    public int direction;
    public int waitTicks;
    public int nextStop;
    public int blockedTicks;
    public int turning;

    public Bus(int id, int owner, int model, int tileX, int tileY, int capacity, long value) {
        super(id, owner, model, capacity, value);
        this.tileX = tileX;
        this.tileY = tileY;
        this.nextStop = -1;
    }
}
