package unnamed;

/**
 * One vehicle of a train's consist: its model type, the cargo kind it is fitted for (-1 for none),
 * its capacity and the cargo units it carries.
 */
public final class Wagon {
    public final int type;
    public final int cargo;
    public final int capacity;
    public int load;

    public Wagon(int type, int cargo, int capacity) {
        this.type = type;
        this.cargo = cargo;
        this.capacity = capacity;
    }
}
