package unnamed;

/**
 * A density whose font scale is capped: styleWithContentAlpha provides it in place of the host's
 * density when the user's font scale exceeds the limit, so text inside stays at the limit's size.
 */
public final class AlphaStyle implements Density {
    public final float density;
    public final float fontScale;

    public AlphaStyle(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    @Override
    public float getFontScale() {
        return this.fontScale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlphaStyle)) {
            return false;
        }
        AlphaStyle style = (AlphaStyle) other;
        return Float.compare(this.density, style.density) == 0 && Float.compare(this.fontScale, style.fontScale) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.density) * 31 + Float.hashCode(this.fontScale);
    }

    @Override
    public String toString() {
        return "Density(density=" + this.density + ", fontScale=" + this.fontScale + ')';
    }
}
