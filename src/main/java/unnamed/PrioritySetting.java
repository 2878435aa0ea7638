/*
 * Immutable per-company setting made of six ints plus the road and on flags, compared, hashed and
 * printed by value for the Action interface.
 */
package unnamed;

public final class PrioritySetting implements Action {
    public final int company;
    public final int ey;
    public final int first;
    public final boolean on;
    public final boolean road;
    public final int sx;
    public final int sy;
    public final int ex;

    public PrioritySetting(int company, int sx, int sy, int ex, int ey, int first, boolean road, boolean on) {
        this.company = company;
        this.sx = sx;
        this.sy = sy;
        this.ex = ex;
        this.ey = ey;
        this.first = first;
        this.road = road;
        this.on = on;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object o) {

        // result starts false, so every early return after the type and company checks reports
        // inequality.
        boolean result = false;
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrioritySetting)) {
            return result;
        }
        PrioritySetting other = (PrioritySetting) o;
        if (this.company != other.company) {
            return result;
        }
        // The first mismatch leaves result false; only the final else, reached when all eight
        // fields match, sets it true.
        if (this.sx != other.sx) {

            result = false;
        } else if (this.sy != other.sy) {

            result = false;
        } else if (this.ex != other.ex) {

            result = false;
        } else if (this.ey != other.ey) {

            result = false;
        } else if (this.first != other.first) {

            result = false;
        } else if (this.road != other.road) {

            result = false;
        } else if (this.on != other.on) {

            result = false;
        } else {

            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based fold as the other actions: company times 31, then sx, sy, ex, ey
        // and first through HashUtils.mix and road through HashUtils.combine, with on's hash added
        // last, so it covers every field equals compares.
        int result = Integer.hashCode(this.company) * 31;
        result = HashUtils.mix(this.sx, result, 31);
        result = HashUtils.mix(this.sy, result, 31);
        result = HashUtils.mix(this.ex, result, 31);
        result = HashUtils.mix(this.ey, result, 31);
        result = HashUtils.mix(this.first, result, 31);
        result = HashUtils.combine(result, 31, this.road);

        return Boolean.hashCode(this.on) + result;
    }

    @Override
    public final String toString() {
        // Output has the form Priority(company=..., sx=..., ..., road=..., on=...), with each
        // label appended just before its value.
        StringBuilder builder = HashUtils.startBuilder("Priority(company=", this.company, ", sx=", this.sx, ", sy=");
        ComposeHash.appendPair(builder, this.sy, ", ex=", this.ex, ", ey=");
        ComposeHash.appendPair(builder, this.ey, ", first=", this.first, ", road=");
        builder.append(this.road);
        builder.append(", on=");
        builder.append(this.on);
        builder.append(")");

        return builder.toString();
    }
}
