/*
 * A value record of one timetable change, compared and hashed over all six fields, so two actions
 * with equal values count as the same action.
 */
package unnamed;

/**
 * Gives the company's line a timetable: count departures every interval ticks from start + offset;
 * count 0 removes the timetable.
 */
public final class ScheduleAction implements Action {
    public final int company;
    public final int line;
    public final long start;
    public final int interval;
    public final int offset;
    public final int count;

    public ScheduleAction(int company, int line, long start, int interval, int offset, int count) {
        this.company = company;
        this.line = line;
        this.start = start;
        this.interval = interval;
        this.offset = offset;
        this.count = count;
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
        // A null or any other type gives false here, so equals never throws.
        if (!(o instanceof ScheduleAction)) {
            return false;
        }
        ScheduleAction other = (ScheduleAction) o;
        return this.company == other.company && this.line == other.line && this.start == other.start && this.interval == other.interval && this.offset == other.offset && this.count == other.count;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in declaration order, multiplying the running hash by 31; start, a
        // long, goes through Long.hashCode, which mixes its high and low 32 bits.
        return ((((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.line)) * 31 + Long.hashCode(this.start)) * 31 + Integer.hashCode(this.interval)) * 31 + Integer.hashCode(this.offset)) * 31 + Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "ScheduleAction(" + "company=" + this.company + ", line=" + this.line + ", start=" + this.start + ", interval=" + this.interval + ", offset=" + this.offset + ", count=" + this.count + ")";
    }
}
