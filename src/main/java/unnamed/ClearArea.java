/*
 * Immutable Action value holding a company id and four int coordinates x0, y0, x1, y1. equals,
 * hashCode and toString all cover exactly those five fields, so two instances with the same
 * numbers are interchangeable as map keys or set members.
 */
package unnamed;

public final class ClearArea implements Action {
    public final int company;
    public final int x0;
    public final int y0;
    public final int x1;
    public final int y1;

    public ClearArea(int company, int x0, int y0, int x1, int y1) {
        this.company = company;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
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
        if (!(other instanceof ClearArea)) {
            return false;
        }
        ClearArea that = (ClearArea) other;
        if (this.company != that.company || this.x0 != that.x0 || this.y0 != that.y0 || this.x1 != that.x1 || this.y1 != that.y1) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Feeds the fields through HashUtils.mix in the order company, x0, y0, x1, then adds y1's
        // hash. It reads only fields that equals compares, so equal instances hash alike.
        return Integer.hashCode(this.y1) + HashUtils.mix(this.x1, HashUtils.mix(this.y0, HashUtils.mix(this.x0, Integer.hashCode(this.company) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = LanguageQualifier.buildString("ClearArea(company=", this.company, ", x0=", this.x0, ", y0=");
        ComposeHash.appendFields(sb, this.y0, ", x1=", this.x1, ", y1=");
        return ComposeHash.finish(sb, this.y1, ")");
    }
}
