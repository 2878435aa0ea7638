/*
 * Wraps one packed int of pointer keyboard modifiers as a value. Equality, hash and text all come
 * from that int alone.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int i) {
        this.packedValue = i;
    }

    @Override
    public final boolean equals(Object object) {
        // Null and other types are unequal, since instanceof is false for them.
        if (object instanceof PointerKeyboardModifiers) {
            int otherValue = ((PointerKeyboardModifiers)object).packedValue;
            return this.packedValue == otherValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return LocaleFactory.buildString("PointerKeyboardModifiers(packedValue=", this.packedValue, ")");
    }
}
