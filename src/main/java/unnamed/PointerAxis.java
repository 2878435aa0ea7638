/*
 * Wraps an int axis code, giving it value equality, hashing and a readable name.
 */
package unnamed;

public final class PointerAxis {
    public final int value;

    public PointerAxis(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another PointerAxis holding the same int; null and any other type give
        // false.
        if (obj instanceof PointerAxis) {
            if (this.value == ((PointerAxis) obj).value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return HashUtils.buildIntString(this.value, "IndirectPointerEventPrimaryDirectionalMotionAxis(value=", ")");
    }
}
