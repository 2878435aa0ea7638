/*
 * Immutable record of one company's request to lay or lift track; its nine fields are set once in
 * the constructor, and equality, hashing and the text form all cover the same nine, so two
 * requests with equal fields count as one action.
 */
package unnamed;

/**
 * Builds or removes track of trackKind along the path (startX, startY)..(endX, endY) of shape.
 * Bit 1 of options also joins the new track to the track beside it.
 */
public final class TrackAction implements Action {
    public final int company;
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    /**
     * How the path between the two ends is traced: 0 runs along x then y with a curve at the turn;
     * otherwise a single piece bit is laid as a run.
     */
    public final int shape;
    public final boolean remove;
    public final int options;
    public final int trackKind;

    public TrackAction(int company, int startX, int startY, int endX, int endY, int shape, boolean remove, int options, int trackKind) {
        this.company = company;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.shape = shape;
        this.remove = remove;
        this.options = options;
        this.trackKind = trackKind;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    /** 0 rail, 1 maglev, 2 tube; only rail may cross a road. */
    public final int trackType() {
        // Returns trackKind as stored, with no range check.
        return this.trackKind;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so this instanceof test admits only TrackAction itself.
        if (!(o instanceof TrackAction)) {
            return false;
        }
        TrackAction other = (TrackAction) o;
        return this.company == other.company && this.startX == other.startX && this.startY == other.startY && this.endX == other.endX && this.endY == other.endY && this.shape == other.shape && this.remove == other.remove && this.options == other.options && this.trackKind == other.trackKind;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h * 31 + next, so field order matters: company
        // 1 and startX 2 give 1 * 31 + 2 = 33 before startY is added.
        return (((((((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.startX)) * 31 + Integer.hashCode(this.startY)) * 31 + Integer.hashCode(this.endX)) * 31 + Integer.hashCode(this.endY)) * 31 + Integer.hashCode(this.shape)) * 31 + Boolean.hashCode(this.remove)) * 31 + Integer.hashCode(this.options)) * 31 + Integer.hashCode(this.trackKind);
    }

    @Override
    public final String toString() {
        return "TrackAction(" + "company=" + this.company + ", startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ", shape=" + this.shape + ", remove=" + this.remove + ", options=" + this.options + ", trackKind=" + this.trackKind + ")";
    }
}
