/*
 * Immutable value record of a company's road action. It holds a start cell, an end cell, a
 * surface, and flags for removal and tram. Equality, hashing and the text form cover all eight
 * fields.
 */
package unnamed;

public final class Road implements Action {
    public final int company;
    public final int sx;
    public final int sy;
    public final int ex;
    public final int ey;
    public final int surface;
    /**
     * When true, the action removes road instead of building it.
     */
    public final boolean remove;
    /**
     * Marks the action as tram track rather than road.
     */
    public final boolean tram;

    public Road(int company, int sx, int sy, int ex, int ey, int surface, boolean remove, boolean tram) {
        this.company = company;
        this.sx = sx;
        this.sy = sy;
        this.ex = ex;
        this.ey = ey;
        this.surface = surface;
        this.remove = remove;
        this.tram = tram;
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
        // A null or foreign object is rejected here before the cast.
        if (!(other instanceof Road)) {
            return false;
        }
        Road road = (Road) other;
        if (this.company != road.company) {
            return false;
        }
        if (this.sx != road.sx) {
            return false;
        }
        if (this.sy != road.sy) {
            return false;
        }
        if (this.ex != road.ex) {
            return false;
        }
        if (this.ey != road.ey) {
            return false;
        }
        if (this.surface != road.surface) {
            return false;
        }
        if (this.remove != road.remove) {
            return false;
        }
        // Reached only after the seven fields before it have matched.
        return this.tram == road.tram;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.company) * 31;
        // Folds the fields in order through HashUtils.mix: company times 31, then sx, sy, ex, ey
        // and surface. The remove flag enters through HashUtils.combine, and the tram hash is
        // added last.
        return Boolean.hashCode(this.tram) + HashUtils.combine(HashUtils.mix(this.surface, HashUtils.mix(this.ey, HashUtils.mix(this.ex, HashUtils.mix(this.sy, HashUtils.mix(this.sx, hash, 31), 31), 31), 31), 31), 31, this.remove);
    }

    @Override
    public final String toString() {
        StringBuilder builder = LanguageQualifier.startBuilder("Road(company=", this.company, ", sx=", this.sx, ", sy=");
        ComposeHash.appendField(builder, this.sy, ", ex=", this.ex, ", ey=");
        ComposeHash.appendField(builder, this.ey, ", surface=", this.surface, ", remove=");
        // The two booleans are appended directly, without the helpers, and print as true or false.
        builder.append(this.remove);
        builder.append(", tram=");
        builder.append(this.tram);
        builder.append(")");
        return builder.toString();
    }
}
