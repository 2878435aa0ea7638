/*
 * Immutable action value: a company slot, the corners x1, y1 and x2, y2 of a rectangle, and a
 * target level, with value equality over all six fields.
 */
package unnamed;

/**
 * Levels the corners of the rectangle (x1, y1)..(x2, y2) to level, paid by the company.
 */
public final class LevelAction implements Action {
    public final int company;
    public final int x1;
    public final int y1;
    public final int x2;
    public final int y2;
    public final int level;

    public LevelAction(int company, int x1, int y1, int x2, int y2, int level) {
        this.company = company;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.level = level;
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
        if (!(o instanceof LevelAction)) {
            return false;
        }
        LevelAction other = (LevelAction) o;
        // Equal only when all six fields match, so the same rectangle given with its corners
        // swapped counts as a different action.
        return this.company == other.company && this.x1 == other.x1 && this.y1 == other.y1 && this.x2 == other.x2 && this.y2 == other.y2 && this.level == other.level;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in declaration order with the usual multiplier of 31; int overflow
        // simply wraps.
        return ((((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.x1)) * 31 + Integer.hashCode(this.y1)) * 31 + Integer.hashCode(this.x2)) * 31 + Integer.hashCode(this.y2)) * 31 + Integer.hashCode(this.level);
    }

    @Override
    public final String toString() {
        return "LevelAction(" + "company=" + this.company + ", x1=" + this.x1 + ", y1=" + this.y1 + ", x2=" + this.x2 + ", y2=" + this.y2 + ", level=" + this.level + ")";
    }
}
