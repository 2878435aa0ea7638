/*
 * An immutable Action carrying a company, one of its stations and the fee it sets there;
 * getCompany gives the acting company, and equals, hashCode and toString go by all three fields,
 * so actions with equal triples count as one.
 */
package unnamed;

/**
 * The company sets the fee other companies' vehicles pay per call at its station (0..1000).
 */
public final class PriceAction implements Action {
    public final int company;
    public final int station;
    public final int fee;

    public PriceAction(int company, int station, int fee) {
        this.company = company;
        this.station = station;
        this.fee = fee;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PriceAction)) {
            return false;
        }
        PriceAction other = (PriceAction) o;
        return this.company == other.company && this.station == other.station && this.fee == other.fee;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with factor 31: company 1, station 2, fee 50 gives
        // (31+2)*31+50 = 1073.
        return (Integer.hashCode(this.company) * 31 + Integer.hashCode(this.station)) * 31 + Integer.hashCode(this.fee);
    }

    @Override
    public final String toString() {
        return "PriceAction(" + "company=" + this.company + ", station=" + this.station + ", fee=" + this.fee + ")";
    }
}
