/*
 * Wraps a single int as a value type: equality and hash depend only on that int, and toString
 * formats it through HashUtils.describe with a fixed prefix and suffix.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AutoClearFocusBehavior)) {
            return false;
        }
        int other = ((AutoClearFocusBehavior) obj).value;
        if (value != other) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(value);
    }

    public final String toString() {
        return HashUtils.describe(value, "AutoClearFocusBehavior(value=", ")");
    }
}
