/*
 * Holds a font weight as an int from 1 to 1000, with named constants for 400, 500, 600, 700 and
 * 900 built once in the static block. Instances compare, hash and test equal by that int alone, so
 * a fresh FontWeight(700) equals Bold and sorts after Medium.
 */
package unnamed;

public final class FontWeight implements Comparable {
    public static final FontWeight SemiBold;
    public static final FontWeight Normal;
    public static final FontWeight Medium;
    public static final FontWeight W600;
    public static final FontWeight Bold;
    public static final FontWeight Black;
    public final int weight;

    static {
        // The nine weights 100 through 900 go into a local array, and the named constants reuse
        // those same objects, so W600 and SemiBold are one instance.
        FontWeight[] weights = new FontWeight[9];
        weights[0] = new FontWeight(100);
        weights[1] = new FontWeight(200);
        weights[2] = new FontWeight(300);
        FontWeight weight400 = new FontWeight(400);
        FontWeight weight500 = new FontWeight(500);
        SemiBold = new FontWeight(600);
        FontWeight weight700 = new FontWeight(700);
        FontWeight weight800 = new FontWeight(800);
        FontWeight weight900 = new FontWeight(900);
        Normal = weight400;
        Medium = weight500;
        W600 = SemiBold;
        Bold = weight700;
        Black = weight900;
        weights[3] = Normal;
        weights[4] = Medium;
        weights[5] = W600;
        weights[6] = Bold;
        weights[7] = weight800;
        weights[8] = Black;
    }

    public FontWeight(int n) {
        this.weight = n;
        // Accepted range is 1 to 1000 inclusive.
        boolean bl = 1 <= n && n < 1001;
        // A value such as 0 or 1001 throws IllegalArgumentException with the value in its message,
        // so no instance is returned.
        if (!bl) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + n);
        }
    }

    @Override
    public final int compareTo(Object o) {
        // An argument of another type throws ClassCastException here, because the raw Comparable
        // takes Object.
        FontWeight other = (FontWeight) o;
        return Integer.compare(this.weight, other.weight);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FontWeight)) {
            return false;
        }
        return this.weight == ((FontWeight) object).weight;
    }

    @Override
    public final int hashCode() {
        return this.weight;
    }

    @Override
    public final String toString() {
        return "FontWeight(weight=" + this.weight + ")";
    }
}
