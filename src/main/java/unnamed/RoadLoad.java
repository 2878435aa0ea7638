package unnamed;

import java.util.ArrayList;

/**
 * A road vehicle (ItemMeasureState) as the stop rules (SharedUtils.processItems, distributeItems)
 * read every vehicle kind: its owner, orders, cargo and capacity, the model's speed as its
 * rating, and this year's income as its profit.
 */
public final class RoadLoad implements NodeInfo {
    private final ItemMeasureState vehicle;

    public RoadLoad(ItemMeasureState vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public int getId() {
        return this.vehicle.id;
    }

    @Override
    public int getCursor() {
        return this.vehicle.index;
    }

    @Override
    public int getOrder() {
        return this.vehicle.orderIndex;
    }

    @Override
    public ArrayList getHistory() {
        return this.vehicle.children;
    }

    @Override
    public ArrayList[] getBuckets() {
        return this.vehicle.lanes;
    }

    @Override
    public int countItems(int cargo) {
        return this.vehicle.laneCapacity(cargo);
    }

    @Override
    public int getLevel() {
        return this.vehicle.getType().index;
    }

    @Override
    public long getTimeOffset() {
        return this.vehicle.income;
    }

    @Override
    public void setTimeOffset(long profit) {
        this.vehicle.income = profit;
    }

    @Override
    public int getFlags() {
        return this.vehicle.stateBits;
    }

    @Override
    public void setFlags(int week) {
        this.vehicle.stateBits = week;
    }

    @Override
    public boolean isReady() {
        return this.vehicle.running;
    }

    @Override
    public void setReady(boolean ready) {
        this.vehicle.running = ready;
    }
}
