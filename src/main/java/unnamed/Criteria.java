package unnamed;

import java.util.ArrayList;

/**
 * A route a computer rival has laid or queued and now serves (Group2.targets, Group2.criteria),
 * as the planner's builders make it (RivalPlanner.tryBuildPiece: the stations at its two
 * ends, the depot its vehicles start from, the towns it joins, its mode and kind, and its state
 * bits). Vehicles whose two orders are its two stations run it (RivalPlanner.matchesEndpoints);
 * a kind-0 route is served both ways. Bit 0x80 marks it built and running, 0x40 open (queued or
 * still being served); a route just built carries both (192), one queued only 0x40 (64).
 * The save keeps it as the rival's route record (SaveCodec, Group2.routes): the first six ints,
 * the built bit as a flag, the loops laid along it, then kind.
 */
public final class Criteria {
    public final int fromPoint;
    public final int toPoint;
    public final int via;
    public final int fromId;
    public final int toId;
    public final int mode;
    public final int kind;
    public int flags;
    public final boolean bidirectional;
    /** Cells of the passing loops on the line, in the order they were laid. */
    public final ArrayList loops = new ArrayList();

    public Criteria(int fromPoint, int toPoint, int via, int fromId, int toId, int mode, int kind, int flags) {
        this.fromPoint = fromPoint;
        this.toPoint = toPoint;
        this.via = via;
        this.fromId = fromId;
        this.toId = toId;
        this.mode = mode;
        this.kind = kind;
        this.flags = flags;
        this.bidirectional = kind == 0;
    }

    public final boolean isActive() {
        return (this.flags & 0x80) != 0;
    }

    public final boolean isOpen() {
        return (this.flags & 0x40) != 0;
    }
}
