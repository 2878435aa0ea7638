package unnamed;

/**
 * What text is painted with: a color (ColorStyle), a brush (BrushStyle) or nothing given
 * (UNSPECIFIED). A brush style reports the unspecified color, a color style no brush.
 */
public interface ForegroundStyle {
    ForegroundStyle UNSPECIFIED = new ForegroundStyle() {
        @Override
        public long packedColor() {
            return Color2.UNSPECIFIED;
        }

        @Override
        public ShaderBrush brush() {
            return null;
        }

        @Override
        public float alpha() {
            return Float.NaN;
        }

        @Override
        public String toString() {
            return "Unspecified";
        }
    };

    long packedColor();

    ShaderBrush brush();

    float alpha();
}
