package unnamed;

/**
 * A track segment dragged from corner (x0, y0) to (x1, y1) for a company, laid along axis (1 for
 * the x span, 2 for the y span); all six fields take part in equality.
 */
public final class ConnectorCommand implements Action {
    public final int company;
    public final int x0;
    public final int y0;
    public final int x1;
    public final int y1;
    public final int axis;

    public ConnectorCommand(int company, int x0, int y0, int x1, int y1, int axis) {
        this.company = company;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.axis = axis;
    }

    @Override
    public final int getCompany() {
        return company;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectorCommand)) {
            return false;
        }
        ConnectorCommand other = (ConnectorCommand) o;
        if (company != other.company) {
            return false;
        }
        if (x0 != other.x0) {
            return false;
        }
        if (y0 != other.y0) {
            return false;
        }
        if (x1 != other.x1) {
            return false;
        }
        if (y1 != other.y1) {
            return false;
        }
        return axis == other.axis;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(company) * 31;
        int withX0 = HashUtils.mix(this.x0, hash, 31);
        int withY0 = HashUtils.mix(y0, withX0, 31);
        int withX1 = HashUtils.mix(x1, withY0, 31);
        int withY1 = HashUtils.mix(y1, withX1, 31);
        return Integer.hashCode(axis) + withY1;
    }

    @Override
    public final String toString() {
        // start writes company and x0, and appendIntPair writes y0 and x1; y1 and axis are
        // appended directly.
        StringBuilder builder = StringBuilderCompat.start("ConnectorCommand(company=", company, ", x0=", x0, ", y0=");
        StringBuilderCompat.appendIntPair(builder, y0, ", x1=", x1, ", y1=");
        return builder.append(y1).append(", axis=").append(axis).append(")").toString();
    }
}
