/*
 * Immutable record of six fields (company, depot, model, cargo, count, inherit) that serves as an
 * Action reporting its company. equals, hashCode and toString all cover every field, so two specs
 * built from the same values compare equal and hash alike.
 */
package unnamed;

public final class BuyCraftSpec implements Action {
    public final int company;
    public final int depot;
    public final int model;
    public final int cargo;
    public final int count;
    public final boolean inherit;

    public BuyCraftSpec(int company, int depot, int model, int cargo, int count, int defaults) {
        // This form always stores inherit as false. When bit 16 of defaults is set, the count
        // argument is ignored and 1 is stored: defaults 18 gives count 1, while defaults 2 keeps
        // the given count.
        this(company, depot, model, cargo, (defaults & 16) != 0 ? 1 : count, false);
    }

    public BuyCraftSpec(int company, int depot, int model, int cargo, int count, boolean inherit) {
        this.company = company;
        this.depot = depot;
        this.model = model;
        this.cargo = cargo;
        this.count = count;
        this.inherit = inherit;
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
        if (!(obj instanceof BuyCraftSpec)) {
            return false;
        }
        BuyCraftSpec buyCraftSpec = (BuyCraftSpec) obj;
        if (this.company != buyCraftSpec.company) {
            return false;
        }
        if (this.depot != buyCraftSpec.depot) {
            return false;
        }
        if (this.model != buyCraftSpec.model) {
            return false;
        }
        if (this.cargo != buyCraftSpec.cargo) {
            return false;
        }
        if (this.count != buyCraftSpec.count) {
            return false;
        }
        if (this.inherit != buyCraftSpec.inherit) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from company times 31, folds depot, model, cargo and count in through
        // HashUtils.mix, then adds inherit's hash last. It reads the same six fields that equals
        // compares, so equal specs hash equally.
        return Boolean.hashCode(this.inherit) + HashUtils.mix(this.count, HashUtils.mix(this.cargo, HashUtils.mix(this.model, HashUtils.mix(this.depot, Integer.hashCode(this.company) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = LanguageQualifier.builderOf("BuyCraft(company=", this.company, ", depot=", this.depot, ", model=");
        ComposeHash.appendPair(builder, this.model, ", cargo=", this.cargo, ", count=");
        builder.append(this.count);
        builder.append(", inherit=");
        builder.append(this.inherit);
        builder.append(")");
        return builder.toString();
    }
}
