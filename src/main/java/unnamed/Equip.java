/*
 * Action carrying a company, station, part and remove flag, compared and hashed by value over all
 * four fields; getCompany exposes the company to Action callers.
 */
package unnamed;

public final class Equip implements Action {
    public final int company;
    public final int station;
    public final int part;
    public final boolean remove;

    public Equip(int company, int station, int part, boolean remove) {
        this.company = company;
        this.station = station;
        this.part = part;
        this.remove = remove;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Equip)) {
            return false;
        } else {
            Equip that = (Equip) o;
            if (this.company != that.company) {
                return false;
            } else if (this.station != that.station) {
                return false;
            } else if (this.part != that.part) {
                return false;
            } else {
                return this.remove == that.remove;
            }
        }
    }

    /**
     * Starts from the company's hash and folds station and part through HashUtils.hashInt, then
     * adds the remove flag's hash, so objects equal under equals share a hash.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.company);
        result = HashUtils.hashInt(this.station, result * 31, 31);
        result = HashUtils.hashInt(this.part, result, 31);
        return Boolean.hashCode(this.remove) + result;
    }

    @Override
    public final String toString() {
        return HashUtils.startBuilder("Equip(company=", this.company, ", station=", this.station, ", part=")
                .append(this.part).append(", remove=").append(this.remove).append(")").toString();
    }
}
