package unnamed;

import java.util.ArrayList;

/**
 * What trains, ships, trucks and buses share: owner slot, model, orders, the cargo in its holds
 * (one list of Cargo per cargo kind) and its running books. age and odometer count days and cells,
 * reliability is 0..100 and drops with age until the vehicle is serviced.
 */
public abstract class Vehicle {
    public final int id;
    public int owner;
    public int model;
    public String name;
    public int age;
    public int reliability;
    public int breakdowns;
    public boolean broken;
    public boolean stopped;
    public boolean servicing;
    public boolean inDepot;
    public boolean running;
    public boolean waiting;
    public long value;
    public long profit;
    public long odometer;
    public int capacity;
    // The cargo kind it is fitted for, -1 for the model's own.
    public int cargo;
    public int speed;
    public int currentOrder;
    public final ArrayList orders;
    public final ArrayList[] holds;

    protected Vehicle(int id, int owner, int model, int capacity, long value) {
        this.id = id;
        this.owner = owner;
        this.model = model;
        this.name = "";
        this.reliability = 100;
        this.capacity = capacity;
        this.cargo = -1;
        this.value = value;
        this.orders = new ArrayList();
        this.holds = new ArrayList[32];
        for (int i = 0; i < 32; i++) {
            this.holds[i] = new ArrayList();
        }
    }

    public final int getId() {
        return this.id;
    }

    public final int getOwner() {
        return this.owner;
    }

    public final int getAge() {
        return this.age;
    }

    public final boolean isBroken() {
        return this.broken;
    }

    public final boolean isStopped() {
        return this.stopped;
    }

    public final int getReliability() {
        return this.reliability;
    }

    public final boolean isServicing() {
        return this.servicing;
    }

    public final long getValue() {
        return this.value;
    }

    public final long getProfit() {
        return this.profit;
    }

    public final long getOdometer() {
        return this.odometer;
    }

    public final int getCapacity() {
        return this.capacity;
    }

    public final int getBreakdowns() {
        return this.breakdowns;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final int getOrder() {
        return this.currentOrder;
    }

    public final void setOrder(int order) {
        this.currentOrder = order;
    }

    public final ArrayList getOrders() {
        return this.orders;
    }

    public final ArrayList[] getHolds() {
        return this.holds;
    }

    /** Cargo units aboard, over all kinds. */
    public final int getLoad() {
        int load = 0;
        for (ArrayList hold : this.holds) {
            for (Object item : hold) {
                load += ((Cargo) item).amount;
            }
        }
        return load;
    }

    /** The station of the current order, or -1 without orders. */
    public final int targetStation() {
        if (this.orders.isEmpty()) {
            return -1;
        }
        return ((Number) this.orders.get(Math.floorMod(this.currentOrder, this.orders.size()))).intValue();
    }
}
