/*
 * Wraps a style code that compares by value, so any FontStyle(1) equals ITALIC, and
 * FontFamilyResolver treats only 1 as italic.
 */
package unnamed;

/**
 * Upright (0) or italic (1) letters.
 */
public final class FontStyle {
    public static final FontStyle NORMAL = new FontStyle(0);
    public static final FontStyle ITALIC = new FontStyle(1);

    public final int value;

    public FontStyle(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FontStyle && ((FontStyle) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Codes other than 0 and 1 print as Invalid.
        return this.value == 0 ? "Normal" : this.value == 1 ? "Italic" : "Invalid";
    }
}
