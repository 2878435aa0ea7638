/*
 * An Action naming a company and an x, y position. It is immutable, equality and hashing cover all
 * three fields, and getCompany returns the company.
 */
package unnamed;

public final class RoadOneWay implements Action {
    public final int company;
    public final int x;
    public final int y;

    public RoadOneWay(int company, int x, int y) {
        this.y = y;
        this.company = company;
        this.x = x;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoadOneWay)) {
            return false;
        }
        RoadOneWay roadOneWay = (RoadOneWay) other;
        // Fields are checked in the order company, x, y, and the check stops at the first
        // difference.
        if (this.company != roadOneWay.company) {
            return false;
        }
        if (this.x != roadOneWay.x) {
            return false;
        }
        return this.y == roadOneWay.y;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode of an int is the int itself, so company 2 gives 62 here before
        // HashUtils.mix folds in x and the hash of y is added.
        int iHashCode = Integer.hashCode(this.company) * 31;
        int combined = HashUtils.mix(this.x, iHashCode, 31);
        return Integer.hashCode(this.y) + combined;
    }

    @Override
    public final String toString() {
        return TextBuilders.appendAndFinish(LanguageQualifier.builderOf("RoadOneWay(company=", this.company, ", x=", this.x, ", y="), this.y, ")");
    }
}
