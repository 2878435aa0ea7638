/*
 * Immutable pair of model and cargo ints with value equality; copy builds a new car that mixes a
 * given car's fields with the passed ones, as a mask selects.
 */
package unnamed;

public final class TrainCar {

    public final int model;

    public final int cargo;

    public TrainCar(int model, int cargo) {
        this.model = model;
        this.cargo = cargo;
    }

    /** Mask bit 1 keeps the given car's model, bit 2 its cargo. */
    public static TrainCar copy(TrainCar copy, int model, int cargo, int mask) {
        // Example: mask 3 returns a car equal to the given one whatever ints are passed, while
        // mask 0 never reads the given car.
        if ((mask & 1) != 0) model = copy.model;
        if ((mask & 2) != 0) cargo = copy.cargo;
        return new TrainCar(model, cargo);
    }

    /** copy under the name the save reader calls it by. */
    public static TrainCar copy$default(TrainCar copy, int model, int cargo, int mask) {
        return copy(copy, model, cargo, mask);
    }

    @Override
    public final String toString() {
        return HashUtils.describe("TrainCar(model=", this.model, ", cargo=", this.cargo, ")");
    }

    @Override
    public final int hashCode() {
        // Combines both fields as 31 * model + cargo, the same two fields equals compares.
        int hash = Integer.hashCode(this.model);
        return (hash * 31) + Integer.hashCode(this.cargo);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrainCar)) return false;
        TrainCar o = (TrainCar) other;
        if (this.model != o.model) return false;
        return this.cargo == o.cargo;
    }
}
