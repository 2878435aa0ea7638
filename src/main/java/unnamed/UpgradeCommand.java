/*
 * An action value of three ints whose equals, hashCode and toString all cover company, runwayId
 * and upgrade, so two commands with the same three numbers compare equal.
 */
package unnamed;

/**
 * The company equips its airport runwayId: upgrade 0 is fog lights, 1 storm radar
 * (AirportTraffic.applyUpgrade).
 */
public final class UpgradeCommand implements Action {
    public final int company;
    public final int runwayId;
    public final int upgrade;

    public UpgradeCommand(int company, int runwayId, int upgrade) {
        this.company = company;
        this.runwayId = runwayId;
        this.upgrade = upgrade;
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
        // The instanceof test also returns false for null.
        if (!(o instanceof UpgradeCommand)) {
            return false;
        }
        UpgradeCommand other = (UpgradeCommand) o;
        return this.company == other.company && this.runwayId == other.runwayId && this.upgrade == other.upgrade;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode gives back the int itself, so company 1, runway 2 and upgrade 0 hash to
        // (1 * 31 + 2) * 31 + 0 = 1023.
        return (Integer.hashCode(this.company) * 31 + Integer.hashCode(this.runwayId)) * 31 + Integer.hashCode(this.upgrade);
    }

    @Override
    public final String toString() {
        // For those values it prints UpgradeCommand(company=1, runwayId=2, upgrade=0).
        return "UpgradeCommand(" + "company=" + this.company + ", runwayId=" + this.runwayId + ", upgrade=" + this.upgrade + ")";
    }
}
