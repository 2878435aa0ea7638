/*
 * Carries one signal order for a single cell as a value whose six fields are all fixed at
 * construction. Every field takes part in equals, hashCode and toString, so two orders for the
 * same cell and direction that differ only in kind or variant are different actions.
 */
package unnamed;

/**
 * Places, cycles or removes a signal of kind (0..3) and variant on track direction of cell (x, y).
 */
public final class SignalAction implements Action {
    public final int company;
    public final int x;
    public final int y;
    public final int direction;
    public final int kind;
    public final int variant;

    public SignalAction(int company, int x, int y, int direction, int kind, int variant) {
        this.company = company;
        this.x = x;
        this.y = y;
        this.direction = direction;
        this.kind = kind;
        this.variant = variant;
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
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(o instanceof SignalAction)) {
            return false;
        }
        SignalAction other = (SignalAction) o;
        return this.company == other.company && this.x == other.x && this.y == other.y && this.direction == other.direction && this.kind == other.kind && this.variant == other.variant;
    }

    @Override
    public final int hashCode() {
        // The same fold by 31 as the other actions, over the six fields in declaration order;
        // wrapping on overflow does no harm, since the hash only has to agree with equals.
        return ((((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y)) * 31 + Integer.hashCode(this.direction)) * 31 + Integer.hashCode(this.kind)) * 31 + Integer.hashCode(this.variant);
    }

    @Override
    public final String toString() {
        return "SignalAction(" + "company=" + this.company + ", x=" + this.x + ", y=" + this.y + ", direction=" + this.direction + ", kind=" + this.kind + ", variant=" + this.variant + ")";
    }
}
