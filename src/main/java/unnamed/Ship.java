package unnamed;

/**
 * A ship: its position on water, heading (0..7) and the waypoint of its route it steers for;
 * progress counts the sub-steps within the current cell.
 */
public final class Ship extends Vehicle {
    public int x;
    public int y;
    public int heading;
    public int waypoint;
    public int progress;

    public Ship(int id, int owner, int model, int x, int y, int capacity, long value) {
        super(id, owner, model, capacity, value);
        this.x = x;
        this.y = y;
    }
}
