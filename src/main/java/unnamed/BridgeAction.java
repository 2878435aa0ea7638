package unnamed;

/**
 * The action building one bridge from (x0, y0) to (x1, y1) owned by company. Equality and hashing
 * use all eight fields.
 */
public final class BridgeAction implements Structure {
    public final int company;
    public final int x0;
    public final int y0;
    public final int x1;
    public final int y1;
    public final int style;
    public final boolean maglev;
    public final boolean tube;
    // The world reads style as the bridge kind.
    public final int kind;

    /**
     * Both booleans come from cleared bits: maglev is true when bit 64 is off, and tube is true
     * when bit 128 is off. For example, flags 64 gives maglev false and tube true.
     */
    public BridgeAction(int company, int x0, int y0, int x1, int y1, int style, int flags) {
        this(company, x0, y0, x1, y1, style, (flags & 64) == 0, (flags & 128) == 0);
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    // 2 for a tube, 1 for a maglev, 0 otherwise
    public final int getKind() {
        // Tube is tested first, so flags 0, which sets both, yields 2, and flags 192 yields 0.
        return this.tube ? 2 : this.maglev ? 1 : 0;
    }

    /** The track the bridge carries, as the world names it: the same as getKind. */
    public final int trackType() {
        return getKind();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridgeAction)) {
            return false;
        }
        BridgeAction bridge = (BridgeAction) obj;
        // Keep this field list and the one in hashCode the same. Hashing a field not compared here
        // would give equal bridges different hashes.
        return this.company == bridge.company && this.x0 == bridge.x0 && this.y0 == bridge.y0 && this.x1 == bridge.x1 && this.y1 == bridge.y1 && this.style == bridge.style && this.maglev == bridge.maglev && this.tube == bridge.tube;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.tube) + BuilderUtils.b(HashUtils.c(this.style, HashUtils.c(this.y1, HashUtils.c(this.x1, HashUtils.c(this.y0, HashUtils.c(this.x0, Integer.hashCode(this.company) * 31, 31), 31), 31), 31), 31), 31, this.maglev);
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashUtils.n("BridgeAction(company=", this.company, ", x0=", this.x0, ", y0=");
        BuilderUtils.h(builder, this.y0, ", x1=", this.x1, ", y1=");
        BuilderUtils.h(builder, this.y1, ", style=", this.style, ", maglev=");
        builder.append(this.maglev);
        builder.append(", tube=");
        builder.append(this.tube);
        builder.append(")");
        return builder.toString();
    }

    public BridgeAction(int company, int x0, int y0, int x1, int y1, int style, boolean maglev, boolean tube) {
        this.company = company;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.style = style;
        this.maglev = maglev;
        this.tube = tube;
        this.kind = style;
    }
}
