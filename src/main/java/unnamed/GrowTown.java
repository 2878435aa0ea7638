/*
 * Immutable record of a company, a town and a size, exposed as a ThemeMarker whose getCompany
 * returns the company. equals compares all three ints, company first, then town, then size.
 * hashCode folds the same three ints, so equal records hash alike.
 */
package unnamed;

public final class GrowTown implements ThemeMarker {
    public final int company;
    public final int town;
    public final int size;

    @Override
    public final int getCompany() {
        return this.company;
    }

    public GrowTown(int company2, int town2, int size2) {
        this.company = company2;
        this.town = town2;
        this.size = size2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GrowTown)) {
            return false;
        }
        GrowTown growTown = (GrowTown) o;
        if (this.company != growTown.company) {
            return false;
        }
        if (this.town != growTown.town) {
            return false;
        }
        return this.size == growTown.size;
    }

    @Override
    public final int hashCode() {
        // For company 1, town 2 and size 3 this gives ((1*31)+2)*31+3 = 1026.
        return (((Integer.hashCode(this.company) * 31) + Integer.hashCode(this.town)) * 31) + Integer.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "GrowTown(company=" + this.company + ", town=" + this.town + ", size=" + this.size + ")";
    }
}
