/*
 * Value record of a lock placed by a company slot at cell (x, y). Equality, hash and text all use
 * exactly these three fields, so two locks with the same company and cell count as the same key in
 * a map or set.
 */
package unnamed;

public final class Lock implements Structure {
    public final int company;
    public final int x;
    public final int y;

    public Lock(int company, int x, int y) {
        this.company = company;
        this.x = x;
        this.y = y;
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
        if (!(obj instanceof Lock)) {
            return false;
        }
        Lock lock = (Lock) obj;
        return this.company == lock.company && this.x == lock.x && this.y == lock.y;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal locks always give equal hashes.
        return Integer.hashCode(this.y) + HashUtils.mix(this.x, Integer.hashCode(this.company) * 31, 31);
    }

    @Override
    public final String toString() {
        // HashUtils.n gets the text parts up to y's label; BuilderUtils.d gets y and the closing
        // parenthesis.
        StringBuilder builder = HashUtils.n("Lock(company=", this.company, ", x=", this.x, ", y=");
        return BuilderUtils.d(builder, this.y, ")");
    }
}
