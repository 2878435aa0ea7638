package unnamed;

/**
 * Lays track of trackKind from cell (startX, startY) to (endX, endY) along the shortest way the
 * world finds over free land and the company's own track.
 */
public final class AutoTrackAction implements Action {
    public final int company;
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final int trackKind;

    public AutoTrackAction(int company, int startX, int startY, int endX, int endY, int trackKind) {
        this.company = company;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.trackKind = trackKind;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    /** 0 rail, 1 maglev, 2 tube; only rail may cross a road. */
    public final int trackType() {
        return this.trackKind;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AutoTrackAction)) {
            return false;
        }
        AutoTrackAction other = (AutoTrackAction) o;
        return this.company == other.company && this.startX == other.startX && this.startY == other.startY && this.endX == other.endX && this.endY == other.endY && this.trackKind == other.trackKind;
    }

    @Override
    public final int hashCode() {
        return ((((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.startX)) * 31 + Integer.hashCode(this.startY)) * 31 + Integer.hashCode(this.endX)) * 31 + Integer.hashCode(this.endY)) * 31 + Integer.hashCode(this.trackKind);
    }

    @Override
    public final String toString() {
        return "AutoTrackAction(" + "company=" + this.company + ", startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ", trackKind=" + this.trackKind + ")";
    }
}
