/*
 * Describes a stroke's width, miter limit, cap, join and optional path effect as an immutable
 * value, with equality, hashing and a readable form built from those five fields.
 */
package unnamed;

public final class StrokeStyle extends DrawStyle {
    public final int cap;
    public final int join;
    public final float miter;
    public final PathEffect pathEffect;
    public final float width;

    public StrokeStyle(float f, float f2, int i, int i2, PathEffect pathEffect, int i3) {
        // Bits of i3 mark arguments left at their defaults
        if ((i3 & 2) != 0) {
            // Bit 2 defaults the miter to 4.0; bit 1 is never tested, so width always comes from
            // f. Example: i3 = 30 gives miter 4.0, cap 0, join 0 and a null path effect.
            f2 = 4.0f;
        }
        if ((i3 & 4) != 0) {
            i = 0;
        }
        if ((i3 & 8) != 0) {
            i2 = 0;
        }
        if ((i3 & 16) != 0) {
            pathEffect = null;
        }
        this.width = f;
        this.miter = f2;
        this.cap = i;
        this.join = i2;
        this.pathEffect = pathEffect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle strokeStyle = (StrokeStyle) obj;
        // Floats compare with ==, so a NaN width or miter makes a style unequal to a copy of
        // itself; only the same instance matches, through the first check.
        if (this.width == strokeStyle.width && this.miter == strokeStyle.miter && this.cap == strokeStyle.cap && this.join == strokeStyle.join) {
            return Equality.objectsEqual(this.pathEffect, strokeStyle.pathEffect);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds width, miter, cap and join with multiplier 31, then adds the path effect's hash,
        // or 0 when null, covering the same fields equals compares.
        int c = HashUtils.hashInt(this.join, HashUtils.hashInt(this.cap, HashUtils.hashFloat(this.miter, Float.hashCode(this.width) * 31, 31), 31), 31);
        PathEffect pathEffect = this.pathEffect;
        return c + (pathEffect != null ? pathEffect.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str;
        String str2;
        int i = this.cap;
        if (i == 0) {
            str2 = "Butt";
        } else if (i == 1) {
            str2 = "Round";
        } else if (i == 2) {
            str2 = "Square";
        } else {
            // Codes other than 0, 1 and 2 print as Unknown rather than failing.
            str2 = "Unknown";
        }
        int i2 = this.join;
        if (i2 == 0) {
            str = "Miter";
        } else if (i2 == 1) {
            str = "Round";
        } else if (i2 == 2) {
            str = "Bevel";
        } else {
            str = "Unknown";
        }
        StringBuilder m = new StringBuilder("Stroke(width=").append(this.width).append(", miter=").append(this.miter).append(", cap=");
        m.append(str2).append(", join=").append(str).append(", pathEffect=");
        m.append(this.pathEffect);
        m.append(")");
        return m.toString();
    }
}
