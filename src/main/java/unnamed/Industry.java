package unnamed;

import java.util.ArrayList;

/**
 * One industry on the map: its type, north-west cell and rotation, the cells it covers, what it
 * makes each month, and its cargo books per cargo kind. A closed industry keeps its index so
 * references stay valid.
 */
public class Industry {
    public final int id;
    public final SeasonInfo type;
    public final int x;
    public final int y;
    public final int rotation;
    public final ArrayList cells;
    public final int[] output;
    public final int[] received;
    public final int[] shipped;
    public final int[] waiting;
    public final int[] delivered;
    public boolean closed;
    public int production;
    public int stock;
    public int efficiency;

    public Industry(int id, SeasonInfo type, int x, int y, int rotation) {
        this.id = id;
        this.type = type;
        this.x = x;
        this.y = y;
        this.rotation = rotation;
        this.closed = false;
        this.production = 0;
        this.stock = 0;
        this.efficiency = 100;
        this.cells = new ArrayList();
        this.output = new int[32];
        this.received = new int[32];
        this.shipped = new int[32];
        this.waiting = new int[32];
        this.delivered = new int[32];
    }
}
