package unnamed;

/**
 * Wraps a value so a channel or slot can tell a stored value from an empty one; a null value is
 * stored as PackedValues.NULL_VALUE.
 */
public final class ValueBox {
    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Value(" + value + ")";
    }
}
