package unnamed;

/**
 * Holds ten colour values, five for the active state and five for the inactive state.
 */
public final class ToggleColors {
    public final long activeBorder;
    public final long activeFill;
    public final long activeText;
    public final long activeHover;
    public final long activeAccent;
    public final long inactiveBorder;
    public final long inactiveFill;
    public final long inactiveText;
    public final long inactiveHover;
    public final long inactiveAccent;

    public ToggleColors(long activeBorder, long activeFill, long activeText, long activeHover, long activeAccent, long inactiveBorder, long inactiveFill, long inactiveText, long inactiveHover, long inactiveAccent) {
        this.activeBorder = activeBorder;
        this.activeFill = activeFill;
        this.activeText = activeText;
        this.activeHover = activeHover;
        this.activeAccent = activeAccent;
        this.inactiveBorder = inactiveBorder;
        this.inactiveFill = inactiveFill;
        this.inactiveText = inactiveText;
        this.inactiveHover = inactiveHover;
        this.inactiveAccent = inactiveAccent;
    }

    /**
     * The first flag picks the active or inactive set. The second picks fill over hover. Border,
     * text and accent are never returned here.
     */
    public final long select(boolean z, boolean z2) {
        if (z) {
            if (z2) {
                return this.activeFill;
            }
            return this.activeHover;
        }
        if (z2) {
            return this.inactiveFill;
        }
        return this.inactiveHover;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ToggleColors)) {
            return false;
        }
        ToggleColors toggleColors = (ToggleColors) obj;
        long j = toggleColors.activeBorder;
        int i = Color2.marker;
        // All ten fields are compared with sameValue rather than plain ==.
        return ColorUtils.sameValue(this.activeBorder, toggleColors.activeBorder) && ColorUtils.sameValue(this.activeFill, toggleColors.activeFill) && ColorUtils.sameValue(this.activeText, toggleColors.activeText) && ColorUtils.sameValue(this.activeHover, toggleColors.activeHover) && ColorUtils.sameValue(this.activeAccent, toggleColors.activeAccent) && ColorUtils.sameValue(this.inactiveBorder, toggleColors.inactiveBorder) && ColorUtils.sameValue(this.inactiveFill, toggleColors.inactiveFill) && ColorUtils.sameValue(this.inactiveText, toggleColors.inactiveText) && ColorUtils.sameValue(this.inactiveHover, toggleColors.inactiveHover) && ColorUtils.sameValue(this.inactiveAccent, toggleColors.inactiveAccent);
    }

    @Override
    public final int hashCode() {
        int i = Color2.marker;
        // Every field compared in equals is chained here with multiplier 31. A field added to
        // equals must be added here too, or equal objects may hash differently.
        int combined = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Long.hashCode(this.activeBorder) * 31, 31, this.activeFill), 31, this.activeText), 31, this.activeHover), 31, this.activeAccent), 31,
                this.inactiveBorder), 31, this.inactiveFill), 31, this.inactiveText), 31, this.inactiveHover);
        return Long.hashCode(this.inactiveAccent) + combined;
    }
}
