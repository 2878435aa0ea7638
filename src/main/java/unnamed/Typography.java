/*
 * Holds a set of fifteen text-style roles as thirty public final TextStyle references. The roles
 * form five groups (display, headline, title, body and label), each with large, medium and small
 * sizes, and each role has an emphasized twin. The only constructor fills every field, base roles
 * first, starting from TypographyDefaults. Equality, hashing and printing all walk the thirty
 * fields in one fixed order, base roles before emphasized ones, so equals and hashCode cover the
 * same fields.
 */
package unnamed;

/**
 * The fields cannot be reassigned, and the one constructor takes no arguments, so every instance
 * holds the same references taken from TypographyDefaults.
 */
public final class Typography {
    /**
     * The declaration order here is alphabetical. The constructor, equals, hashCode and toString
     * instead use display, headline, title, body, label, with all base roles before any emphasized
     * one.
     */
    public final TextStyle bodyLarge;
    /**
     * After construction each Emphasized field holds the very reference of its base field, so
     * comparing the two with == yields true.
     */
    public final TextStyle bodyLargeEmphasized;
    public final TextStyle bodyMedium;
    public final TextStyle bodyMediumEmphasized;
    public final TextStyle bodySmall;
    public final TextStyle bodySmallEmphasized;
    public final TextStyle displayLarge;
    public final TextStyle displayLargeEmphasized;
    public final TextStyle displayMedium;
    public final TextStyle displayMediumEmphasized;
    public final TextStyle displaySmall;
    public final TextStyle displaySmallEmphasized;
    public final TextStyle headlineLarge;
    public final TextStyle headlineLargeEmphasized;
    public final TextStyle headlineMedium;
    public final TextStyle headlineMediumEmphasized;
    public final TextStyle headlineSmall;
    public final TextStyle headlineSmallEmphasized;
    public final TextStyle labelLarge;
    public final TextStyle labelLargeEmphasized;
    public final TextStyle labelMedium;
    public final TextStyle labelMediumEmphasized;
    public final TextStyle labelSmall;
    public final TextStyle labelSmallEmphasized;
    public final TextStyle titleLarge;
    public final TextStyle titleLargeEmphasized;
    public final TextStyle titleMedium;
    public final TextStyle titleMediumEmphasized;
    public final TextStyle titleSmall;
    public final TextStyle titleSmallEmphasized;

    /**
     * Base roles come from TypographyDefaults, and each emphasized role is set to the same object as
     * its base role. A default-constructed instance therefore has no visual difference between
     * base and emphasized styles.
     */
    public Typography() {

        // Display
        this.displayLarge = TypographyDefaults.displayLarge;
        this.displayMedium = TypographyDefaults.displayMedium;
        this.displaySmall = TypographyDefaults.displaySmall;

        // Headline
        this.headlineLarge = TypographyDefaults.headlineLarge;
        this.headlineMedium = TypographyDefaults.headlineMedium;
        this.headlineSmall = TypographyDefaults.headlineSmall;

        // Title
        this.titleLarge = TypographyDefaults.titleLarge;
        this.titleMedium = TypographyDefaults.titleMedium;
        this.titleSmall = TypographyDefaults.titleSmall;

        // Body
        this.bodyLarge = TypographyDefaults.bodyLarge;
        this.bodyMedium = TypographyDefaults.bodyMedium;
        this.bodySmall = TypographyDefaults.bodySmall;

        // Label
        this.labelLarge = TypographyDefaults.labelLarge;
        this.labelMedium = TypographyDefaults.labelMedium;
        this.labelSmall = TypographyDefaults.labelSmall;

        // Display
        this.displayLargeEmphasized = this.displayLarge;
        this.displayMediumEmphasized = this.displayMedium;
        this.displaySmallEmphasized = this.displaySmall;

        // Headline
        this.headlineLargeEmphasized = this.headlineLarge;
        this.headlineMediumEmphasized = this.headlineMedium;
        this.headlineSmallEmphasized = this.headlineSmall;

        // Title
        this.titleLargeEmphasized = this.titleLarge;
        this.titleMediumEmphasized = this.titleMedium;
        this.titleSmallEmphasized = this.titleSmall;

        // Body
        this.bodyLargeEmphasized = this.bodyLarge;
        this.bodyMediumEmphasized = this.bodyMedium;
        this.bodySmallEmphasized = this.bodySmall;

        // Label
        this.labelLargeEmphasized = this.labelLarge;
        this.labelMediumEmphasized = this.labelMedium;
        this.labelSmallEmphasized = this.labelSmall;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is a shortcut: an instance always equals itself without any field comparison.
        if (this == obj) {
            return true;
        }
        // Null and any other type fail the instanceof test and return false.
        if (!(obj instanceof Typography)) {
            return false;
        }
        Typography other = (Typography) obj;

        // Returns at the first pair that Equality.equal rejects, so later fields are not examined
        // once one differs.
        if (!Equality.equal(this.displayLarge, other.displayLarge)) return false;
        if (!Equality.equal(this.displayMedium, other.displayMedium)) return false;
        if (!Equality.equal(this.displaySmall, other.displaySmall)) return false;

        if (!Equality.equal(this.headlineLarge, other.headlineLarge)) return false;
        if (!Equality.equal(this.headlineMedium, other.headlineMedium)) return false;
        if (!Equality.equal(this.headlineSmall, other.headlineSmall)) return false;

        if (!Equality.equal(this.titleLarge, other.titleLarge)) return false;
        if (!Equality.equal(this.titleMedium, other.titleMedium)) return false;
        if (!Equality.equal(this.titleSmall, other.titleSmall)) return false;

        if (!Equality.equal(this.bodyLarge, other.bodyLarge)) return false;
        if (!Equality.equal(this.bodyMedium, other.bodyMedium)) return false;
        if (!Equality.equal(this.bodySmall, other.bodySmall)) return false;

        if (!Equality.equal(this.labelLarge, other.labelLarge)) return false;
        if (!Equality.equal(this.labelMedium, other.labelMedium)) return false;
        if (!Equality.equal(this.labelSmall, other.labelSmall)) return false;

        // Emphasized pairs are checked separately from base pairs. Two instances whose base styles
        // match but whose emphasized references differ are therefore not equal.
        if (!Equality.equal(this.displayLargeEmphasized, other.displayLargeEmphasized)) return false;
        if (!Equality.equal(this.displayMediumEmphasized, other.displayMediumEmphasized)) return false;
        if (!Equality.equal(this.displaySmallEmphasized, other.displaySmallEmphasized)) return false;

        if (!Equality.equal(this.headlineLargeEmphasized, other.headlineLargeEmphasized)) return false;
        if (!Equality.equal(this.headlineMediumEmphasized, other.headlineMediumEmphasized)) return false;
        if (!Equality.equal(this.headlineSmallEmphasized, other.headlineSmallEmphasized)) return false;

        if (!Equality.equal(this.titleLargeEmphasized, other.titleLargeEmphasized)) return false;
        if (!Equality.equal(this.titleMediumEmphasized, other.titleMediumEmphasized)) return false;
        if (!Equality.equal(this.titleSmallEmphasized, other.titleSmallEmphasized)) return false;

        if (!Equality.equal(this.bodyLargeEmphasized, other.bodyLargeEmphasized)) return false;
        if (!Equality.equal(this.bodyMediumEmphasized, other.bodyMediumEmphasized)) return false;
        if (!Equality.equal(this.bodySmallEmphasized, other.bodySmallEmphasized)) return false;

        if (!Equality.equal(this.labelLargeEmphasized, other.labelLargeEmphasized)) return false;
        if (!Equality.equal(this.labelMediumEmphasized, other.labelMediumEmphasized)) return false;
        if (!Equality.equal(this.labelSmallEmphasized, other.labelSmallEmphasized)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from displayLarge times 31, then passes each further field to Hashing.mix
        // with the same multiplier 31, in the order equals uses. hashCode is called on
        // displayLarge directly, so this field must be non-null here.
        int result = this.displayLarge.hashCode() * 31;
        result = Hashing.mix(this.displayMedium, result, 31);
        result = Hashing.mix(this.displaySmall, result, 31);

        result = Hashing.mix(this.headlineLarge, result, 31);
        result = Hashing.mix(this.headlineMedium, result, 31);
        result = Hashing.mix(this.headlineSmall, result, 31);

        result = Hashing.mix(this.titleLarge, result, 31);
        result = Hashing.mix(this.titleMedium, result, 31);
        result = Hashing.mix(this.titleSmall, result, 31);

        result = Hashing.mix(this.bodyLarge, result, 31);
        result = Hashing.mix(this.bodyMedium, result, 31);
        result = Hashing.mix(this.bodySmall, result, 31);

        result = Hashing.mix(this.labelLarge, result, 31);
        result = Hashing.mix(this.labelMedium, result, 31);
        result = Hashing.mix(this.labelSmall, result, 31);

        // For a default instance, each field in this block is the same object already passed in
        // the base block, so every style goes through Hashing.mix twice.
        result = Hashing.mix(this.displayLargeEmphasized, result, 31);
        result = Hashing.mix(this.displayMediumEmphasized, result, 31);
        result = Hashing.mix(this.displaySmallEmphasized, result, 31);

        result = Hashing.mix(this.headlineLargeEmphasized, result, 31);
        result = Hashing.mix(this.headlineMediumEmphasized, result, 31);
        result = Hashing.mix(this.headlineSmallEmphasized, result, 31);

        result = Hashing.mix(this.titleLargeEmphasized, result, 31);
        result = Hashing.mix(this.titleMediumEmphasized, result, 31);
        result = Hashing.mix(this.titleSmallEmphasized, result, 31);

        result = Hashing.mix(this.bodyLargeEmphasized, result, 31);
        result = Hashing.mix(this.bodyMediumEmphasized, result, 31);
        result = Hashing.mix(this.bodySmallEmphasized, result, 31);

        result = Hashing.mix(this.labelLargeEmphasized, result, 31);
        result = Hashing.mix(this.labelMediumEmphasized, result, 31);

        // The last field is added with no further multiply by 31. Its hashCode is also called
        // directly, so labelSmallEmphasized must be non-null; for a default instance it is the
        // same object as labelSmall.
        return this.labelSmallEmphasized.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The output has the form Typography(displayLarge=..., ..., labelSmallEmphasized=...) with
        // thirty name=value pairs. StringBuilder.append(Object) takes each value from its own
        // string form and prints a null field as null instead of throwing.
        StringBuilder result = new StringBuilder();

        result.append("Typography(displayLarge=");
        result.append(this.displayLarge);
        result.append(", displayMedium=");
        result.append(this.displayMedium);
        result.append(", displaySmall=");
        result.append(this.displaySmall);

        result.append(", headlineLarge=");
        result.append(this.headlineLarge);
        result.append(", headlineMedium=");
        result.append(this.headlineMedium);
        result.append(", headlineSmall=");
        result.append(this.headlineSmall);

        result.append(", titleLarge=");
        result.append(this.titleLarge);
        result.append(", titleMedium=");
        result.append(this.titleMedium);
        result.append(", titleSmall=");
        result.append(this.titleSmall);

        result.append(", bodyLarge=");
        result.append(this.bodyLarge);
        result.append(", bodyMedium=");
        result.append(this.bodyMedium);
        result.append(", bodySmall=");
        result.append(this.bodySmall);

        result.append(", labelLarge=");
        result.append(this.labelLarge);
        result.append(", labelMedium=");
        result.append(this.labelMedium);
        result.append(", labelSmall=");
        result.append(this.labelSmall);

        // The emphasized values follow all base values, so for a default instance the text of each
        // base style appears twice in the result.
        result.append(", displayLargeEmphasized=");
        result.append(this.displayLargeEmphasized);
        result.append(", displayMediumEmphasized=");
        result.append(this.displayMediumEmphasized);
        result.append(", displaySmallEmphasized=");
        result.append(this.displaySmallEmphasized);

        result.append(", headlineLargeEmphasized=");
        result.append(this.headlineLargeEmphasized);
        result.append(", headlineMediumEmphasized=");
        result.append(this.headlineMediumEmphasized);
        result.append(", headlineSmallEmphasized=");
        result.append(this.headlineSmallEmphasized);

        result.append(", titleLargeEmphasized=");
        result.append(this.titleLargeEmphasized);
        result.append(", titleMediumEmphasized=");
        result.append(this.titleMediumEmphasized);
        result.append(", titleSmallEmphasized=");
        result.append(this.titleSmallEmphasized);

        result.append(", bodyLargeEmphasized=");
        result.append(this.bodyLargeEmphasized);
        result.append(", bodyMediumEmphasized=");
        result.append(this.bodyMediumEmphasized);
        result.append(", bodySmallEmphasized=");
        result.append(this.bodySmallEmphasized);

        result.append(", labelLargeEmphasized=");
        result.append(this.labelLargeEmphasized);
        result.append(", labelMediumEmphasized=");
        result.append(this.labelMediumEmphasized);
        result.append(", labelSmallEmphasized=");
        result.append(this.labelSmallEmphasized);
        // Closes the parenthesis opened by the Typography( prefix after all thirty pairs.
        result.append(")");

        return result.toString();
    }
}
