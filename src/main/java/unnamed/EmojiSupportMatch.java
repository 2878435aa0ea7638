/*
 * Wraps an int mode value so that equality, hashing and printing all depend on that int alone.
 */
package unnamed;

public final class EmojiSupportMatch {
    public final int value;

    public EmojiSupportMatch(int i) {
        this.value = i;
    }

    /**
     * Values 0, 1 and 2 map to fixed names, and any other value, negatives included, prints as
     * Invalid, for example Invalid(value=7).
     */
    public static String describe(int i) {
        if (i == 0) {
            return "EmojiSupportMatch.Default";
        }
        if (i == 1) {
            return "EmojiSupportMatch.None";
        }
        return i == 2 ? "EmojiSupportMatch.All" : "Invalid(value=" + i + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or non-EmojiSupportMatch argument fails instanceof and returns false.
        if (obj instanceof EmojiSupportMatch) {
            return this.value == ((EmojiSupportMatch) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
