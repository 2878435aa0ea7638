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
public final class Track extends RouteState implements NodeInfo, Vehicle {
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

    // The fleet rules' and the checksum's view of the ship (Vehicle): the owner is groupIndex, the
    // model itemId, the name label, the condition its reliability, needsService its shipyard visit,
    // the price what it was bought for and income this year's profit.
    @Override
    public int getOwner() {
        return this.groupIndex;
    }

    @Override
    public void setOwner(int owner) {
        this.groupIndex = owner;
    }

    @Override
    public int getModel() {
        return this.itemId;
    }

    @Override
    public String getName() {
        return this.label;
    }

    @Override
    public void setName(String name) {
        this.label = name;
    }

    @Override
    public int getUnitNumber() {
        return this.unitNumber;
    }

    @Override
    public int getBoughtDay() {
        return this.boughtDay;
    }

    @Override
    public boolean isInDepot() {
        return this.inDepot;
    }

    // Stopped by its owner (an aircraft's phases don't apply to a ship).
    @Override
    public boolean isStopped() {
        return this.isStopped;
    }

    @Override
    public void setStopped(boolean stopped) {
        this.isStopped = stopped;
    }

    @Override
    public boolean isBroken() {
        return this.brokenDown;
    }

    @Override
    public int getReliability() {
        return this.condition;
    }

    @Override
    public boolean isServicing() {
        return this.needsService;
    }

    @Override
    public long getValue() {
        return this.price;
    }

    @Override
    public long getProfit() {
        return this.income;
    }

    @Override
    public long getLastMoved() {
        return this.lastMoved;
    }

    @Override
    public int getCurrentSpeed() {
        return this.speed;
    }

    @Override
    public int getCapacity() {
        return getItem().capacity;
    }

    @Override
    public int getBreakdowns() {
        return this.breakdowns;
    }

    @Override
    public ArrayList[] getHolds() {
        return this.cargo;
    }

    // The names the stop rules (SharedUtils.processItems/distributeItems) and the stations' links
    // (LocationKit.allNodes) read a ship by, beside RouteState's: room for the fitted cargo and
    // this year's income as its profit.
    // The cargo it carried on its last leg (FleetVehicle), not NodeInfo's cursor.
    @Override
    public int getLoad() {
        return this.book.load;
    }

    @Override
    public int countItems(int cargo) {
        return weightOf(cargo);
    }

    @Override
    public long getTimeOffset() {
        return this.income;
    }

    @Override
    public void setTimeOffset(long profit) {
        this.income = profit;
    }
}
