package unnamed;

/**
 * One cargo aboard a vehicle as its card shows it: the cargo kind, what the vehicle holds of it
 * (capacity) and the amount aboard.
 */
public final class CargoLoad {
    public final int cargo;
    public final int capacity;
    public final int amount;

    public CargoLoad(int cargo, int capacity, int amount) {
        this.cargo = cargo;
        this.capacity = capacity;
        this.amount = amount;
    }
}
