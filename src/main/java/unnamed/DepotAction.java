package unnamed;

/**
 * Builds a train depot at (x, y) opening towards direction (0..3) on track of trackKind.
 */
public final class DepotAction implements Action {
    public final int company;
    public final int x;
    public final int y;
    public final int direction;
    public final int trackKind;

    public DepotAction(int company, int x, int y, int direction, int trackKind) {
        this.company = company;
        this.x = x;
        this.y = y;
        this.direction = direction;
        this.trackKind = trackKind;
    }

    /**
     * The depot tool's form: its maglev and tube flags give the track kind, tube first, as
     * BridgeAction reads them.
     */
    public DepotAction(int company, int x, int y, int direction, boolean maglev, boolean tube) {
        this(company, x, y, direction, tube ? 2 : maglev ? 1 : 0);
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
        if (!(o instanceof DepotAction)) {
            return false;
        }
        DepotAction other = (DepotAction) o;
        return this.company == other.company && this.x == other.x && this.y == other.y && this.direction == other.direction && this.trackKind == other.trackKind;
    }

    @Override
    public final int hashCode() {
        return (((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y)) * 31 + Integer.hashCode(this.direction)) * 31 + Integer.hashCode(this.trackKind);
    }

    @Override
    public final String toString() {
        return "DepotAction(" + "company=" + this.company + ", x=" + this.x + ", y=" + this.y + ", direction=" + this.direction + ", trackKind=" + this.trackKind + ")";
    }
}
