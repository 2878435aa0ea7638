package unnamed;

/**
 * A parcel of one cargo type: amount units from origin (a station, or -1) to target (-1 for any),
 * loaded at lastTick.
 * <p>
 * The stop rules (SharedUtils) read a parcel as a lot of its journey: startTime is when the
 * journey's time began to count (waiting at a station between legs does not count), cost the
 * transfer credit already paid out for it to earlier vehicles, and loadedAtId the station it was
 * last loaded at (-1 for none), whose leg a transfer pays for. For a lot waiting at a station
 * lastTick is when it was put down there. originId and destinationId are origin and target again.
 */
public final class Cargo {
    public final int type;
    public final int origin;
    public final int target;
    public int amount;
    public long lastTick;
    public final int originId;
    public final int destinationId;
    public final long startTime;
    public long cost;
    public final int loadedAtId;

    public Cargo(int type, int amount, int origin, int target) {
        this(type, target, origin, amount, 0L, 0L, -1, 0L);
    }

    /** A lot as the stop rules make one, in their argument order after the type. */
    public Cargo(int type, int target, int origin, int amount, long startTime, long cost, int loadedAtId, long lastTick) {
        this.type = type;
        this.origin = origin;
        this.target = target;
        this.amount = amount;
        this.lastTick = lastTick;
        this.originId = origin;
        this.destinationId = target;
        this.startTime = startTime;
        this.cost = cost;
        this.loadedAtId = loadedAtId;
    }

    // What the save keeps of a lot besides (SaveCodec): its value when loaded, the distance it has
    // come and how many transfers it has made on the way.
    public long value;
    public long distance;
    public long transfers;
}
