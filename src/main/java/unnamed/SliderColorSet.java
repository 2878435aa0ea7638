/*
 * Ten packed colors are held immutably. trackColor picks one of the four track colors from the
 * enabled and active flags. equals and hashCode both cover all ten values, so two sets built from
 * the same colors act as the same map key.
 */
package unnamed;

/**
 * The colors of a slider (packed colors): thumb, track and tick marks, each for the enabled and the
 * disabled slider, the track and ticks split into the active part (up to the thumb) and the rest.
 */
public final class SliderColorSet {
    public final long thumbColor;
    public final long activeTrackColor;
    public final long activeTickColor;
    public final long inactiveTrackColor;
    public final long inactiveTickColor;
    public final long disabledThumbColor;
    public final long disabledActiveTrackColor;
    public final long disabledActiveTickColor;
    public final long disabledInactiveTrackColor;
    public final long disabledInactiveTickColor;

    public SliderColorSet(long thumbColor, long activeTrackColor, long activeTickColor, long inactiveTrackColor, long inactiveTickColor,
            long disabledThumbColor, long disabledActiveTrackColor, long disabledActiveTickColor, long disabledInactiveTrackColor,
            long disabledInactiveTickColor) {
        this.thumbColor = thumbColor;
        this.activeTrackColor = activeTrackColor;
        this.activeTickColor = activeTickColor;
        this.inactiveTrackColor = inactiveTrackColor;
        this.inactiveTickColor = inactiveTickColor;
        this.disabledThumbColor = disabledThumbColor;
        this.disabledActiveTrackColor = disabledActiveTrackColor;
        this.disabledActiveTickColor = disabledActiveTickColor;
        this.disabledInactiveTrackColor = disabledInactiveTrackColor;
        this.disabledInactiveTickColor = disabledInactiveTickColor;
    }

    /**
     * enabled picks the enabled pair or the disabled pair, and active then picks within that pair.
     * For example, enabled false with active true returns disabledActiveTrackColor.
     */
    public final long trackColor(boolean enabled, boolean active) {
        if (enabled) {
            return active ? this.activeTrackColor : this.inactiveTrackColor;
        }
        return active ? this.disabledActiveTrackColor : this.disabledInactiveTrackColor;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two references to the same object are equal at once, without comparing any fields.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. Since the class is final,
        // no subclass can make the comparison one-sided.
        if (!(obj instanceof SliderColorSet)) {
            return false;
        }
        SliderColorSet other = (SliderColorSet) obj;
        // Each packed color is compared as a raw long, so two colors are equal only when every bit
        // matches.
        return this.thumbColor == other.thumbColor && this.activeTrackColor == other.activeTrackColor
                && this.activeTickColor == other.activeTickColor && this.inactiveTrackColor == other.inactiveTrackColor
                && this.inactiveTickColor == other.inactiveTickColor && this.disabledThumbColor == other.disabledThumbColor
                && this.disabledActiveTrackColor == other.disabledActiveTrackColor
                && this.disabledActiveTickColor == other.disabledActiveTickColor
                && this.disabledInactiveTrackColor == other.disabledInactiveTrackColor
                && this.disabledInactiveTickColor == other.disabledInactiveTickColor;
    }

    @Override
    public final int hashCode() {
        // The fields go into the array in declaration order. Equal sets therefore give equal
        // arrays, and so equal hashes, which keeps hashCode consistent with equals.
        long[] colors = {this.thumbColor, this.activeTrackColor, this.activeTickColor, this.inactiveTrackColor, this.inactiveTickColor,
                this.disabledThumbColor, this.disabledActiveTrackColor, this.disabledActiveTickColor, this.disabledInactiveTrackColor,
                this.disabledInactiveTickColor};
        return java.util.Arrays.hashCode(colors);
    }
}
