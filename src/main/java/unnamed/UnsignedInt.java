/*
 * Wraps an int read as an unsigned 32-bit value. Ordering and text use the unsigned reading, while
 * equality and hashing use the raw bits. The two views agree because each bit pattern maps to
 * exactly one unsigned number.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // An argument that is not an UnsignedInt fails here with a ClassCastException.
        int otherValue = ((UnsignedInt) other).value;
        // Flipping the sign bit makes signed comparison order the values as unsigned.
        return CoreUtils.compareInts(this.value ^ 0x80000000, otherValue ^ 0x80000000);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        if (other instanceof UnsignedInt) {
            int otherValue = ((UnsignedInt) other).value;
            if (this.value == otherValue) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Masking into a long yields the unsigned reading, so a value of -1 prints as 4294967295.
        return String.valueOf(this.value & 0xFFFFFFFFL);
    }
}
