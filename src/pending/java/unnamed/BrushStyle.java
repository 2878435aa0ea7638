package unnamed;

public final class BrushStyle implements Brush {
    public final Shader value;
    public final float alpha;

    public BrushStyle(Shader value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getSize() {
        int flag = Color2.flag;
        return Color2.defaultValue;
    }

    @Override
    public final Painter getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object object) {
        // A BrushStyle is equal only to another BrushStyle. value must be non-null, or equals and
        // hashCode throw.
        if (this == object) return true;
        if (!(object instanceof BrushStyle)) return false;
        BrushStyle brushStyle = (BrushStyle) object;
        if (!value.equals(brushStyle.value)) return false;
        // Float.compare keeps equals consistent with Float.hashCode: two NaN alphas are equal,
        // while 0.0f and -0.0f are not.
        return Float.compare(alpha, brushStyle.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = value.hashCode();
        return Float.hashCode(alpha) + hashCode * 31;
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + value + ", alpha=" + alpha + ")";
    }
}
