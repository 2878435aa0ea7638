/*
 * Holds one craft purchase as four final ints (company, depot, model and cargo) and serves as an
 * Action that reports its company. equals compares all four fields, hashCode mixes the same four,
 * and toString prints them in a fixed order, so equal records behave alike as set or map keys.
 */
package unnamed;

public final class BuyCraftRecord implements Action {
    public final int cargo;
    public final int company;
    public final int depot;
    public final int model;

    /**
     * Arguments arrive as company, depot, model, cargo, which is not the order the fields are
     * declared in.
     */
    public BuyCraftRecord(int i, int i2, int i3, int i4) {
        this.company = i;
        this.depot = i2;
        this.model = i3;
        this.cargo = i4;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyCraftRecord)) {
            return false;
        }
        BuyCraftRecord buyCraftRecord = (BuyCraftRecord) obj;
        if (this.company != buyCraftRecord.company) {
            return false;
        }
        if (this.depot != buyCraftRecord.depot) {
            return false;
        }
        if (this.model != buyCraftRecord.model) {
            return false;
        }
        return this.cargo == buyCraftRecord.cargo;
    }

    @Override
    public final int hashCode() {
        // Company is seeded and mixed with depot, then with model, and cargo is added last; it
        // reads exactly the fields that equals compares.
        return Integer.hashCode(this.cargo) + HashUtils.mix(this.model, HashUtils.mix(this.depot, Integer.hashCode(this.company) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = LocaleFactory.builder("BuyCraft(company=", this.company, ", depot=", this.depot, ", model=");
        builder.append(this.model);
        builder.append(", cargo=");
        builder.append(this.cargo);
        builder.append(")");
        return builder.toString();
    }
}
