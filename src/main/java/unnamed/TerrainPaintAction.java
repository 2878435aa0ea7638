/*
 * An action value holding a company id and the corners (x1, y1) and (x2, y2), compared, hashed and
 * printed field by field so that two equal requests match.
 */
package unnamed;

/**
 * The company plants trees on the free land of the rectangle (x1, y1)..(x2, y2).
 */
public final class TerrainPaintAction implements Action {
    public final int company;
    public final int x1;
    public final int y1;
    public final int x2;
    public final int y2;

    /**
     * The corners are stored as given with no check, so x1 may be greater than x2.
     */
    public TerrainPaintAction(int company, int x1, int y1, int x2, int y2) {
        this.company = company;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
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
        if (!(o instanceof TerrainPaintAction)) {
            return false;
        }
        TerrainPaintAction other = (TerrainPaintAction) o;
        // Equal only when all five fields match; the instanceof test also turns away null.
        return this.company == other.company && this.x1 == other.x1 && this.y1 == other.y1 && this.x2 == other.x2 && this.y2 == other.y2;
    }

    @Override
    public final int hashCode() {
        // Folds company, x1, y1, x2, y2 in that order with multiplier 31; company 1 with all
        // corners 0 gives 31^4 = 923521.
        return (((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.x1)) * 31 + Integer.hashCode(this.y1)) * 31 + Integer.hashCode(this.x2)) * 31 + Integer.hashCode(this.y2);
    }

    @Override
    public final String toString() {
        return "TerrainPaintAction(" + "company=" + this.company + ", x1=" + this.x1 + ", y1=" + this.y1 + ", x2=" + this.x2 + ", y2=" + this.y2 + ")";
    }
}
