/*
 * Fixed ripple alpha values with no state: dragged 0.16, focused 0.1, hovered 0.08 and pressed
 * 0.1.
 */
package unnamed;

public final class RippleAlpha {
    @Override
    public final boolean equals(Object other) {
        // Every comparison is between two identical constants, so any two RippleAlpha instances
        // are equal.
        return this == other || ((other instanceof RippleAlpha) && Float.compare(0.16f, 0.16f) == 0 && Float.compare(0.1f, 0.1f) == 0 && Float.compare(0.08f, 0.08f) == 0 && Float.compare(0.1f, 0.1f) == 0);
    }

    @Override
    public final int hashCode() {
        // The hash uses only constants, so it is the same for every instance.
        return Float.hashCode(0.1f) + ((Float.hashCode(0.16f) * 31 + Float.hashCode(0.1f)) * 31 + Float.hashCode(0.08f)) * 31;
    }

    @Override
    public final String toString() {
        float f = 0.16f;
        return "RippleAlpha(draggedAlpha=" + f + ", focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
