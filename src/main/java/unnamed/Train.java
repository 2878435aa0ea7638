package unnamed;

import java.util.ArrayList;

/**
 * A train: its consist of wagons, the cell it heads from (x, y) and the path of cells ahead, with
 * the motion state the world steps each tick (progress within the cell, braking, reversing, and a
 * crash timer after a collision).
 */
public final class Train extends Vehicle {
    public final ArrayList consist;
    public final ArrayList path;
    public int x;
    public int y;
    public int progress;
    public int segment;
    public int direction;
    public int waitTicks;
    public int reverseTimer;
    public boolean reversing;
    public int targetX;
    public int targetY;
    public int brakeDistance;
    public int topSpeed;
    public int crashTimer;
    public boolean crashed;
    public int serviceDue;
    public int depot;

    public Train(int id, int owner, int model, int depot, int x, int y, int topSpeed, long value) {
        super(id, owner, model, 0, value);
        this.consist = new ArrayList();
        this.path = new ArrayList();
        this.depot = depot;
        this.x = x;
        this.y = y;
        this.targetX = x;
        this.targetY = y;
        this.topSpeed = topSpeed;
        this.inDepot = true;
    }

    /** The direction the head faces, 0..3; a reversing train faces back. */
    public final int getFacing() {
        return this.reversing ? this.direction ^ 1 : this.direction;
    }
}
