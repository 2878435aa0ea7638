/*
 * Value record of snow works placed by a company slot at cell (x, y), with a shed flag. Equality,
 * hash and text cover all four fields. Two records at the same cell that differ only in shed are
 * therefore distinct keys.
 */
package unnamed;

public final class SnowWorks implements Structure {
    public final int company;
    public final int x;
    public final int y;
    public final boolean shed;

    public SnowWorks(int company, int x, int y, boolean shed) {
        this.company = company;
        this.x = x;
        this.y = y;
        this.shed = shed;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnowWorks)) {
            return false;
        }
        SnowWorks snowWorks = (SnowWorks) obj;
        return this.company == snowWorks.company && this.x == snowWorks.x && this.y == snowWorks.y && this.shed == snowWorks.shed;
    }

    public final int hashCode() {
        // Folds company, then x, then y through HashUtils.c with factor 31 and adds shed's hash
        // last, so equal records hash alike.
        return Boolean.hashCode(this.shed) + HashUtils.c(this.y, HashUtils.c(this.x, Integer.hashCode(this.company) * 31, 31), 31);
    }

    public final String toString() {
        // HashUtils.n gets the parts up to y's label; y, the shed part and the closing parenthesis
        // are appended here.
        StringBuilder builder = HashUtils.n("SnowWorks(company=", this.company, ", x=", this.x, ", y=");
        builder.append(this.y);
        builder.append(", shed=");
        builder.append(this.shed);
        builder.append(")");
        return builder.toString();
    }
}
