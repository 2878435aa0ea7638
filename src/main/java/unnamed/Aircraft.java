package unnamed;

import java.util.ArrayList;

/**
 * An aircraft: the vehicle state of RouteState (orders, phase, speed, altitude as remaining,
 * heading as lastCode, stand slot as score, wreck countdown as bestScore, day bought as pairIndex
 * ...) and what the airport traffic keeps on top of it. Positions are world units (4096 per tile).
 * Orders are codes: the low 16 bits name a station, bit 31 set means "back to base", bit 16 lets a
 * full target be swapped for a free port nearby.
 */
public final class Aircraft extends RouteState implements NodeInfo, Vehicle {
    /** The model and the cargo lists under the names the airport traffic reads. */
    public final int modelId;
    public final ArrayList[] cargoLists;
    public int posX;
    public int posY;
    /** Runway it stands on or heads for. */
    public int rank;
    /** Shared-order group (-1 none), and the service interval in days (0..255) set for the group. */
    public int groupNumber;
    public int groupColor;
    public boolean pendingReturn;
    public int approachHeading;
    /** Day of the last check for a renewal trip. */
    public int lastServiceCheck;
    public int breakdownCount;
    /** Profit this year (upkeep is taken from it) and last year. */
    public long balance;
    public long reserveFunds;
    /**
     * What the save keeps of an aircraft beyond the state the airport traffic runs on (SaveCodec):
     * its number and rank among the company's vehicles, when it joined its group, its livery, the
     * approach point, the loading flag, the tick of its last cargo change, whether its current
     * order was skipped, its price, the breakdown and service flags and the ticks left in the
     * hangar.
     */
    public int unitNumber;
    public int savedRank;
    public long groupSince;
    public int livery;
    public int approachX;
    public int approachY;
    public boolean loading;
    public long cargoTick;
    public boolean orderSkipped;
    public int price;
    public boolean brokenDown;
    public boolean needsService;
    public int hangarTicks;

    /**
     * owner is the company slot, model the content set's vehicle, base the hangar depot it belongs
     * to and variant the cargo fitting it asks for.
     */
    public Aircraft(Callbacks context, int routeId, int owner, int model, int base, int variant) {
        super(context, routeId, owner, model, base, variant);
        this.modelId = model;
        this.cargoLists = this.buckets;
        this.rank = -1;
        this.groupNumber = -1;
    }

    /** The current order allows diverting to a free port when its own is full. */
    public final boolean wantsAlternate() {
        ArrayList orders = this.candidates;
        if (orders.isEmpty()) {
            return false;
        }
        int code = ((Number) orders.get(Math.floorMod(this.order, orders.size()))).intValue();
        return (code & 0x80000000) == 0 && (code & 0x10000) != 0;
    }

    /** Units of a cargo kind it carries: the model's capacity for the fitted variant, else none. */
    public final int capacityOf(int cargo) {
        return weightOf(cargo);
    }

    // The names the stop rules (SharedUtils.processItems/distributeItems) read a vehicle by.

    @Override
    public int countItems(int cargo) {
        return capacityOf(cargo);
    }

    @Override
    public long getTimeOffset() {
        return this.balance;
    }

    @Override
    public void setTimeOffset(long profit) {
        this.balance = profit;
    }

    /** Circling while it waits to land (phase 3). */
    public final boolean isHolding() {
        return this.phase == 3;
    }

    /** Flying a fixed trip home to its base, not its orders (see AirportTraffic's order action). */
    public final boolean isFixed() {
        return this.isFixed;
    }

    // The timetable, service and statistics values the save keeps for every fleet (FleetVehicle);
    // the service interval is the group's (groupColor), as the renewal rules keep it.
    public final FleetBook book = new FleetBook();

    @Override
    public final FleetBook book() {
        return this.book;
    }

    @Override
    public final ArrayList getOrders() {
        return this.candidates;
    }

    @Override
    public final int getServiceInterval() {
        return this.groupColor;
    }

    @Override
    public final void setServiceInterval(int interval) {
        this.groupColor = interval;
    }

    // The cargo it carried on its last leg (FleetVehicle), not NodeInfo's cursor.
    @Override
    public final int getLoad() {
        return this.book.load;
    }

    // The fleet rules' and the checksum's view of the aircraft (Vehicle): the owner is groupIndex,
    // the model itemId, the name label, the day bought pairIndex, in its hangar isPaused, stopped
    // by its owner !isArmed (isStopped stays RouteState's: parked, phases 5 and 6), broken down
    // while the breakdown hold (tickCount) runs, the condition threshold, bound for service
    // pendingReturn, the price what it was bought for, balance this year's profit and mode its
    // speed. It keeps no tick of its last step: the tick its cargo was last booked stands for it.
    @Override
    public final int getOwner() {
        return this.groupIndex;
    }

    @Override
    public final void setOwner(int owner) {
        this.groupIndex = owner;
    }

    @Override
    public final int getModel() {
        return this.itemId;
    }

    @Override
    public final String getName() {
        return this.label;
    }

    @Override
    public final void setName(String name) {
        this.label = name;
    }

    @Override
    public final int getUnitNumber() {
        return this.unitNumber;
    }

    @Override
    public final int getBoughtDay() {
        return this.pairIndex;
    }

    @Override
    public final boolean isInDepot() {
        return this.isPaused;
    }

    @Override
    public final void setStopped(boolean stopped) {
        this.isArmed = !stopped;
    }

    @Override
    public final boolean isBroken() {
        return this.tickCount > 0;
    }

    @Override
    public final int getReliability() {
        return this.threshold;
    }

    @Override
    public final boolean isServicing() {
        return this.pendingReturn;
    }

    @Override
    public final long getValue() {
        return this.price;
    }

    @Override
    public final long getProfit() {
        return this.balance;
    }

    @Override
    public final long getLastMoved() {
        return this.cargoTick;
    }

    @Override
    public final int getCurrentSpeed() {
        return this.mode;
    }

    @Override
    public final int getCapacity() {
        return getItem().capacity;
    }

    @Override
    public final int getBreakdowns() {
        return this.breakdownCount;
    }

    @Override
    public final ArrayList[] getHolds() {
        return this.cargoLists;
    }
}
