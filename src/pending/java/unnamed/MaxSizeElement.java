/*
 * A stateless modifier element that creates, or updates, an er0 node with t set to ar0.Max and u
 * set to true. Every MaxSizeElement equals every other one. hashCode combines the two fixed values
 * as 31 times ar0.Max's hash plus Boolean.hashCode(true), so all instances share one hash.
 */
package unnamed;

final class MaxSizeElement extends ModifierElement {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        MaxSizeElement maxSizeElement = obj instanceof MaxSizeElement ? (MaxSizeElement) obj : null;
        if (maxSizeElement == null) {
            return false;
        }
        return true;
    }

    @Override
    public final BaseModifierNode create() {
        er0 max = new er0();

        max.t = ar0.Max;
        max.u = true;

        return max;
    }

    /**
     * Updating an existing node sets the same values that create gives a new one.
     */
    @Override
    public final void update(BaseModifierNode node) {
        er0 max = (er0) node;

        max.t = ar0.Max;
        max.u = true;
    }

    @Override
    public final int hashCode() {
        int hashCode = ar0.Max.hashCode();
        return Boolean.hashCode(true) + (hashCode * 31);
    }

    public MaxSizeElement() {}
}
