package unnamed;

import java.util.ArrayList;

/**
 * A station of a company: its sign cell (x, y) and name, the track cells it covers, the cargo
 * waiting per cargo kind (lists of Cargo) and its rating per cargo kind (0..255). isTemporary
 * marks a station that new buildings nearby do not join. linkedDepot is a depot it serves (-1 for
 * none); fees are what other companies pay per visit.
 */
public class Station {
    public final int id;
    public int owner;
    public final int x;
    public final int y;
    public String name;
    public final boolean isTemporary;
    public final ArrayList cells;
    public final ArrayList[] cargo;
    public final int[] ratings;
    public int linkedDepot;
    public int waiting;
    public int served;
    public long lastVisit;
    public int fees;

    public Station(int id, int owner, int x, int y, String name, boolean isTemporary) {
        this.id = id;
        this.owner = owner;
        this.x = x;
        this.y = y;
        this.name = name;
        this.isTemporary = isTemporary;
        this.cells = new ArrayList();
        this.cargo = new ArrayList[32];
        for (int i = 0; i < 32; i++) {
            this.cargo[i] = new ArrayList();
        }
        this.ratings = new int[32];
        java.util.Arrays.fill(this.ratings, 175);
        this.linkedDepot = -1;
    }
}
