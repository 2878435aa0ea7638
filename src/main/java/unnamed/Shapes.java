/*
 * Builds its eight corner shapes only from Dimens constants in the no-argument constructor;
 * equals, hashCode and toString then read the fields and never change them.
 */
package unnamed;

/**
 * Value holder for eight corner shapes; equality and hash cover all eight fields.
 */
public final class Shapes {
    public final CornerShape extraSmall;
    public final CornerShape small;
    public final CornerShape medium;
    public final CornerShape large;
    public final CornerShape extraLarge;
    public final CornerShape largeIncreased;
    public final CornerShape extralargeIncreased;
    public final CornerShape extraExtraLarge;

    /**
     * Every shape comes from Dimens, so all instances built here are equal to one another.
     */
    public Shapes() {
        // Shapes are read into locals and assigned afterwards. Each field is final, so these eight
        // assignments are the only writes.
        CornerShape extraSmall = Dimens.size4;
        CornerShape small = Dimens.size8;
        CornerShape medium = Dimens.size12;
        CornerShape large = Dimens.size16;
        CornerShape extraLarge = Dimens.size28;
        CornerShape largeIncreased = Dimens.size20;
        CornerShape extralargeIncreased = Dimens.size32;
        CornerShape extraExtraLarge = Dimens.size48;
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
        this.largeIncreased = largeIncreased;
        this.extralargeIncreased = extralargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only other Shapes instances can match; Shapes is final, so no subclass can widen this.
        if (!(o instanceof Shapes)) {
            return false;
        }
        Shapes other = (Shapes) o;
        CornerShape otherExtraSmall = other.extraSmall;
        // Stops at the first of the eight shapes that differs.
        if (!CollectionUtils.areEqual(this.extraSmall, otherExtraSmall)) {
            return false;
        }
        if (!CollectionUtils.areEqual(small, other.small)) {
            return false;
        }
        if (!CollectionUtils.areEqual(medium, other.medium)) {
            return false;
        }
        if (!CollectionUtils.areEqual(large, other.large)) {
            return false;
        }
        if (!CollectionUtils.areEqual(extraLarge, other.extraLarge)) {
            return false;
        }
        if (!CollectionUtils.areEqual(largeIncreased, other.largeIncreased)) {
            return false;
        }
        if (!CollectionUtils.areEqual(extralargeIncreased, other.extralargeIncreased)) {
            return false;
        }
        if (!CollectionUtils.areEqual(extraExtraLarge, other.extraExtraLarge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in declaration order: with field hashes h1..h8 the result is
        // ((h1·31 + h2)·31 + …)·31 + h8, so swapping two shapes changes the hash. Each field's own
        // hashCode is called directly, whereas equals goes through CollectionUtils.areEqual.
        int withExtraSmall = extraSmall.hashCode() * 31;
        int withSmall = (small.hashCode() + withExtraSmall) * 31;
        int withMedium = (medium.hashCode() + withSmall) * 31;
        int withLarge = (large.hashCode() + withMedium) * 31;
        int withExtraLarge = (extraLarge.hashCode() + withLarge) * 31;
        int withLargeIncreased = (largeIncreased.hashCode() + withExtraLarge) * 31;
        int withExtralargeIncreased = (extralargeIncreased.hashCode() + withLargeIncreased) * 31;
        return extraExtraLarge.hashCode() + withExtralargeIncreased;
    }

    @Override
    public final String toString() {
        // Lists largeIncreased before extraLarge, so the text order differs from the declaration
        // order used by equals and hashCode.
        return "Shapes(extraSmall=" + extraSmall + ", small=" + small + ", medium=" + medium + ", large=" + large + ", largeIncreased=" + largeIncreased
                + ", extraLarge=" + extraLarge + ", extralargeIncreased=" + extralargeIncreased + ", extraExtraLarge=" + extraExtraLarge + ")";
    }
}
