/*
 * Holds ten packed color values for a toggle, five for the active state and five for the inactive
 * one. select returns one of four of them, and the class compares by value. equals checks all ten
 * fields with Color2.same, and hashCode folds all ten into one int.
 */
package unnamed;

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
     * The first flag chooses the active or inactive set, and the second chooses Fill over Hover.
     * Border, Text and Accent are never returned here; for example, select(false, true) returns
     * inactiveFill.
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
        // All ten fields take part in the comparison, in declaration order.
        return Color2.same(this.activeBorder, toggleColors.activeBorder) && Color2.same(this.activeFill, toggleColors.activeFill) && Color2.same(this.activeText, toggleColors.activeText) && Color2.same(this.activeHover, toggleColors.activeHover) && Color2.same(this.activeAccent, toggleColors.activeAccent) && Color2.same(this.inactiveBorder, toggleColors.inactiveBorder) && Color2.same(this.inactiveFill, toggleColors.inactiveFill) && Color2.same(this.inactiveText, toggleColors.inactiveText) && Color2.same(this.inactiveHover, toggleColors.inactiveHover) && Color2.same(this.inactiveAccent, toggleColors.inactiveAccent);
    }

    @Override
    public final int hashCode() {
        // Starts from activeBorder's hash times 31 and folds in the next eight fields with
        // HashUtils.combine, passing 31 each time. inactiveAccent's hash is added last, with no
        // further multiply.
        int combined = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Long.hashCode(this.activeBorder) * 31, 31, this.activeFill), 31, this.activeText), 31, this.activeHover), 31, this.activeAccent), 31,
                this.inactiveBorder), 31, this.inactiveFill), 31, this.inactiveText), 31, this.inactiveHover);
        return Long.hashCode(this.inactiveAccent) + combined;
    }
}
