/*
 * Value object pairing a packed glow colour with drawing padding; two instances are equal when
 * ColorUtils.equalsColor accepts their colours and their paddings are equal. The no-argument
 * constructor supplies a fixed packed colour and zero padding on all four sides.
 */
package unnamed;

public final class OverscrollConfiguration {
    public final long glowColor;
    public final PaddingValues drawPadding;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only exact OverscrollConfiguration instances can compare equal; null and other classes
        // give false.
        if (obj == null || !OverscrollConfiguration.class.equals(obj.getClass())) {
            return false;
        }
        OverscrollConfiguration overscrollConfiguration = (OverscrollConfiguration) obj;
        return ColorUtils.equalsColor(this.glowColor, overscrollConfiguration.glowColor) && this.drawPadding.equals(overscrollConfiguration.drawPadding);
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(this.glowColor) * 31) + this.drawPadding.hashCode();
    }

    @Override
    public final String toString() {
        return "OverscrollConfiguration(glowColor=" + Color2.toDisplayString(this.glowColor) + ", drawPadding=" + this.drawPadding + ')';
    }

    public OverscrollConfiguration() {
        this.glowColor = ChunkEncoder.packColor(4284900966L);
        this.drawPadding = new PaddingValues(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
