/*
 * Holds one ranged signal order as an immutable value of eight fields. equals, hashCode and
 * toString cover every field, remove included, so placing and removing along the same path are
 * distinct actions. The two ends and the shape together give the path; company is what getCompany
 * reports.
 */
package unnamed;

/**
 * Places signals of variant along the track path (startX, startY)..(endX, endY) of shape, or
 * removes the company's signals there.
 */
public final class SignalRangeAction implements Action {
    public final int company;
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final int shape;
    public final boolean remove;
    /**
     * equals compares variant even when remove is set, so two removals along the same path that
     * differ only here are unequal.
     */
    public final int variant;

    public SignalRangeAction(int company, int startX, int startY, int endX, int endY, int shape, boolean remove, int variant) {
        this.company = company;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.shape = shape;
        this.remove = remove;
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
        if (!(o instanceof SignalRangeAction)) {
            return false;
        }
        SignalRangeAction other = (SignalRangeAction) o;
        // Compares all eight fields; a null or any other action type is rejected first by the
        // instanceof check.
        return this.company == other.company && this.startX == other.startX && this.startY == other.startY && this.endX == other.endX && this.endY == other.endY && this.shape == other.shape && this.remove == other.remove && this.variant == other.variant;
    }

    @Override
    public final int hashCode() {
        // Folds the eight fields in declaration order with the factor 31, with the boolean going
        // through Boolean.hashCode, so actions that are equal always hash equal.
        return ((((((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.startX)) * 31 + Integer.hashCode(this.startY)) * 31 + Integer.hashCode(this.endX)) * 31 + Integer.hashCode(this.endY)) * 31 + Integer.hashCode(this.shape)) * 31 + Boolean.hashCode(this.remove)) * 31 + Integer.hashCode(this.variant);
    }

    @Override
    public final String toString() {
        return "SignalRangeAction(" + "company=" + this.company + ", startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ", shape=" + this.shape + ", remove=" + this.remove + ", variant=" + this.variant + ")";
    }
}
