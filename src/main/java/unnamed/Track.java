package unnamed;

import java.util.ArrayList;

/**
 * A ship, under the name the save codec, the numbering of old saves (vf1) and the renewal rules
 * (RouteUtil) give it: the vehicle state of RouteState, as an aircraft has it (owner groupIndex,
 * model itemId, its depot startOffset and the cargo fitting it asks for preferredId, orders
 * candidates and the current one order, the cargo lists buckets, its name label), and what a
 * save keeps of a ship on top: where it sails (position = cell << 4 | step, progress along the
 * step, heading, the cell it heads for and its speed) and its running books. Removed ships leave
 * null in WorldMap.ships so ids keep their places.
 */
public final class Track extends RouteState implements FleetVehicle {
    /** The orders and the cargo lists under the names the save code reads them by. */
    public final ArrayList orders;
    public final ArrayList[] cargo;
    public int unitNumber;
    public int rank;
    public int groupId = -1;
    public long groupSince;
    public int livery = -1;
    public boolean isStopped;
    public boolean inDepot;
    public int position;
    public int heading;
    public int destination = -1;
    public int speed;
    public int waitTicks;
    public boolean loading;
    public long cargoTick;
    public long income;
    public boolean reversing;
    public int[] savedPath;
    public int savedIndex;
    public long lastMoved;
    public int price;
    public int boughtDay;
    public int condition;
    public int breakdowns;
    public int breakdownTicks;
    public boolean brokenDown;
    public boolean needsService;
    public long lifetimeProfit;
    public final FleetBook book = new FleetBook();

    /**
     * owner is the company slot, model the content set's vehicle, depot the depot it belongs to
     * and variant the cargo fitting it asks for.
     */
    public Track(Callbacks packSet, int id, int owner, int model, int depot, int variant) {
        super(packSet, id, owner, model, depot, variant);
        this.orders = this.candidates;
        this.cargo = this.buckets;
    }

    @Override
    public ArrayList getOrders() {
        return this.candidates;
    }

    @Override
    public FleetBook book() {
        return this.book;
    }
}
