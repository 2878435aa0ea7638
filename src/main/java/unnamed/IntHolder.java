package unnamed;

/**
 * A mutable int a lambda or a callee can write for its caller to read back.
 */
public final class IntHolder {
    public int value;

    public IntHolder() {
    }

    public IntHolder(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
