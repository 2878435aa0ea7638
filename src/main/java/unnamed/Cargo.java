package unnamed;

/**
 * A parcel of one cargo type: amount units from origin (a station, or -1) to target (-1 for any),
 * loaded at lastTick.
 */
public final class Cargo {
    public final int type;
    public final int origin;
    public final int target;
    public int amount;
    public long lastTick;

    public Cargo(int type, int amount, int origin, int target) {
        this.type = type;
        this.origin = origin;
        this.target = target;
        this.amount = 0;
        this.lastTick = 0L;
        this.amount = amount;
    }
}
