/*
 * Immutable value record of a company's copy-vehicle action, made of five ints. Equality, hashing
 * and the text form all cover every field.
 */
package unnamed;

public final class CopyVehicle implements Action {
    public final int company;
    public final int kind;
    public final int vehicle;
    public final int depot;
    public final int count;

    public CopyVehicle(int company, int kind, int vehicle, int depot, int count) {
        this.company = company;
        this.kind = kind;
        this.vehicle = vehicle;
        this.depot = depot;
        this.count = count;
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
        // A null or foreign object fails this test and compares unequal.
        if (!(other instanceof CopyVehicle)) {
            return false;
        }
        CopyVehicle copyVehicle = (CopyVehicle) other;
        if (this.company != copyVehicle.company) {
            return false;
        }
        if (this.kind != copyVehicle.kind) {
            return false;
        }
        if (this.vehicle != copyVehicle.vehicle) {
            return false;
        }
        // Returns true only when all five fields match, compared in declaration order.
        return this.depot == copyVehicle.depot && this.count == copyVehicle.count;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.company) * 31;
        // Folds the fields into the hash in order: company (times 31), then kind, vehicle and
        // depot through HashUtils.mix, with count added last without a mix.
        return Integer.hashCode(this.count) + HashUtils.mix(this.depot, HashUtils.mix(this.vehicle, HashUtils.mix(this.kind, hash, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The text is built in three helper steps, and each field label is appended before that
        // field's value.
        StringBuilder builder = LanguageQualifier.startBuilder("CopyVehicle(company=", this.company, ", kind=", this.kind, ", vehicle=");
        ComposeHash.appendField(builder, this.vehicle, ", depot=", this.depot, ", count=");
        return ComposeHash.finish(builder, this.count, ")");
    }
}
