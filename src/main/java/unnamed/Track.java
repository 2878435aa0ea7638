package unnamed;

import java.util.ArrayList;

/**
 * A ship, as the save codec and the numbering of old saves (vf1) name it: owner, model, the cell
 * it was placed on and its heading, then where it sails (position = cell << 4 | step, progress
 * along the step, heading, the cell it heads for and its speed), its cargo (one list a cargo
 * kind), orders and the path it saved, and its running books. Removed ships leave null in
 * WorldMap.ships so ids keep their places.
 */
public final class Track implements FleetVehicle {
    public final Callbacks packSet;
    public final int id;
    public final int owner;
    public final int model;
    public final int tile;
    public final int direction;
    public String name = "";
    public int unitNumber;
    public int rank;
    public int groupId = -1;
    public long groupSince;
    public int livery = -1;
    public boolean isStopped;
    public boolean inDepot;
    public int position;
    public int progress;
    public int heading;
    public int destination = -1;
    public int speed;
    public int waitTicks;
    public boolean loading;
    public final ArrayList[] cargo;
    public long cargoTick;
    public long income;
    public final ArrayList orders = new ArrayList();
    public int orderIndex;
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

    public Track(Callbacks packSet, int id, int owner, int model, int tile, int direction) {
        this.packSet = packSet;
        this.id = id;
        this.owner = owner;
        this.model = model;
        this.tile = tile;
        this.direction = direction;
        this.position = tile << 4 | direction & 3;
        this.heading = direction;
        ArrayList[] lists = new ArrayList[Callbacks.MAX_CARGO];
        for (int k = 0; k < lists.length; k++) {
            lists[k] = new ArrayList();
        }
        this.cargo = lists;
    }

    @Override
    public ArrayList getOrders() {
        return this.orders;
    }

    @Override
    public int getOrder() {
        return this.orderIndex;
    }

    @Override
    public void setOrder(int order) {
        this.orderIndex = order;
    }

    @Override
    public FleetBook book() {
        return this.book;
    }
}
