package unnamed;

/**
 * The key a cargo flow is summed under in HeatmapSnapshot: the station the cargo came from
 * (element1), the stop its vehicle heads for (element2), the vehicle's company (element3) and the
 * cargo kind (element4). Equal keys add into one flow.
 */
public final class Operator {
    public final int element1;
    public final int element2;
    public final int element3;
    public final int element4;

    public Operator(int element1, int element2, int element3, int element4) {
        this.element1 = element1;
        this.element2 = element2;
        this.element3 = element3;
        this.element4 = element4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Operator)) {
            return false;
        }
        Operator key = (Operator) other;
        return this.element1 == key.element1 && this.element2 == key.element2 && this.element3 == key.element3 && this.element4 == key.element4;
    }

    @Override
    public final int hashCode() {
        return ((this.element1 * 31 + this.element2) * 31 + this.element3) * 31 + this.element4;
    }
}
