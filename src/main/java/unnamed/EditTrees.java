/*
 * Immutable record of a company id, two corner cells (x0, y0) and (x1, y1), and a plant flag,
 * exposed to ThemeMarker code through getCompany. Equality, hash and text all cover the same six
 * fields, so two records built from identical arguments are interchangeable as map keys.
 */
package unnamed;

public final class EditTrees implements ThemeMarker {
    public final int company;
    public final int x0;
    public final int y0;
    public final int x1;
    public final int y1;
    public final boolean plant;

    public EditTrees(int company, int x0, int y0, int x1, int y1, boolean plant) {
        this.company = company;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.plant = plant;
    }

    @Override
    public final int getCompany() {
        return company;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditTrees)) {
            return false;
        }
        EditTrees other = (EditTrees) o;
        if (company != other.company) {
            return false;
        }
        if (x0 != other.x0) {
            return false;
        }
        if (y0 != other.y0) {
            return false;
        }
        if (x1 != other.x1) {
            return false;
        }
        if (y1 != other.y1) {
            return false;
        }
        return plant == other.plant;
    }

    @Override
    public final int hashCode() {
        // Starts from the company's hash times 31 and mixes in x0, y0, x1 and y1 in that order,
        // adding the flag's hash last; reordering the steps changes every hash.
        int hash = Integer.hashCode(company) * 31;
        int withX0 = HashUtils.mix(this.x0, hash, 31);
        int withY0 = HashUtils.mix(y0, withX0, 31);
        int withX1 = HashUtils.mix(x1, withY0, 31);
        int withY1 = HashUtils.mix(y1, withX1, 31);
        return Boolean.hashCode(plant) + withY1;
    }

    @Override
    public final String toString() {
        // Produces EditTrees(company=..., x0=..., y0=..., x1=..., y1=..., plant=...).
        StringBuilder builder = StringBuilderCompat.start("EditTrees(company=", company, ", x0=", x0, ", y0=");
        StringBuilderCompat.appendIntPair(builder, y0, ", x1=", x1, ", y1=");
        return builder.append(y1).append(", plant=").append(plant).append(")").toString();
    }
}
