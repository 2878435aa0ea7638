package unnamed;

/**
 * One of the seven things a company may pay a town for (the town window's action rows; the rivals
 * use them too): 0..2 a small, medium or large advertising round that lifts the cargo ratings of
 * the company's stations nearby, 3 road works, 4 a statue, 5 funding new buildings,
 * 6 exclusive transport rights for a year. History.handle carries it out.
 */
public class TownAction implements Action {
    public final int company;
    public final int townIndex;
    public final int actionType;

    public TownAction(int company, int townIndex, int actionType) {
        this.company = company;
        this.townIndex = townIndex;
        this.actionType = actionType;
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
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        TownAction other = (TownAction) o;
        return this.company == other.company && this.townIndex == other.townIndex && this.actionType == other.actionType;
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.company) * 31 + Integer.hashCode(this.townIndex)) * 31 + Integer.hashCode(this.actionType);
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + "company=" + this.company + ", townIndex=" + this.townIndex + ", actionType=" + this.actionType + ")";
    }
}
