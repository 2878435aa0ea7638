/*
 * Wraps an int; instances are equal when their ints match, and the hash is the int times 31, e.g.
 * 3 gives 93.
 */
package unnamed;

public final class IntValue extends ConnectorRules {

    public final int value;

    public IntValue(int i) {
        this.value = i;
    }

    public final boolean equals(Object other) {
        if (other instanceof IntValue) {
            return ((IntValue)other).value == this.value;
        }
        return false;
    }

    public final int hashCode() {
        return this.value * 31;
    }
}
