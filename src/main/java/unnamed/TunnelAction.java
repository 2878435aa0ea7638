/*
 * Immutable per-company request holding x, y and a maglev flag, with value-based equals, hashCode
 * and toString.
 */
package unnamed;

public final class TunnelAction implements Action {
    public final int company;
    public final boolean maglev;
    public final int x;
    public final int y;

    public TunnelAction(int company, int x, int y, boolean maglev) {
        this.company = company;
        this.x = x;
        this.y = y;
        this.maglev = maglev;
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
        if (!(o instanceof TunnelAction)) {
            return false;
        }
        TunnelAction other = (TunnelAction) o;
        // company, x and y must all match before the maglev flags decide the result.
        if (this.company != other.company) {
            return false;
        }
        if (this.x != other.x) {
            return false;
        }
        if (this.y != other.y) {
            return false;
        }

        return this.maglev == other.maglev;
    }

    @Override
    public final int hashCode() {
        // Folds company, x and y with the 31-based mix and adds maglev's hash, using exactly the
        // fields equals compares, so equal requests share a hash.
        int result = Integer.hashCode(this.company) * 31;
        result = HashUtils.mix(this.x, result, 31);
        result = HashUtils.mix(this.y, result, 31);

        return Boolean.hashCode(this.maglev) + result;
    }

    @Override
    public final String toString() {
        // Produces Tunnel(company=..., x=..., y=..., maglev=...).
        return HashUtils.startBuilder("Tunnel(company=", this.company, ", x=", this.x, ", y=").append(this.y)
                .append(", maglev=").append(this.maglev).append(")").toString();
    }
}
