/*
 * An immutable request by one company to rebuild its bridge through cell (x, y), with a flag for
 * reinforced or plain. Equality, hashing and the text form use all four fields, so requests that
 * differ only in the flag are distinct.
 */
package unnamed;

/**
 * Rebuilds the company's bridge through cell (x, y), reinforced or plain.
 */
public final class BridgeUpgradeAction implements Action {
    public final int company;
    public final int x;
    public final int y;
    /**
     * Part of equality, so a plain and a reinforced request for the same cell never match.
     */
    public final boolean reinforced;

    public BridgeUpgradeAction(int company, int x, int y, boolean reinforced) {
        this.company = company;
        this.x = x;
        this.y = y;
        this.reinforced = reinforced;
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
        if (!(o instanceof BridgeUpgradeAction)) {
            return false;
        }
        BridgeUpgradeAction other = (BridgeUpgradeAction) o;
        return this.company == other.company && this.x == other.x && this.y == other.y && this.reinforced == other.reinforced;
    }

    @Override
    public final int hashCode() {
        // For company 1, x 2, y 3 and reinforced true, the hash is 1026*31 + 1231 = 33037, since
        // Boolean.hashCode(true) is 1231.
        return ((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y)) * 31 + Boolean.hashCode(this.reinforced);
    }

    @Override
    public final String toString() {
        return "BridgeUpgradeAction(" + "company=" + this.company + ", x=" + this.x + ", y=" + this.y + ", reinforced=" + this.reinforced + ")";
    }
}
