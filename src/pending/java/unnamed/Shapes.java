package unnamed;

/**
 * Value holder for eight Dp2 corner sizes; equality and hash cover all eight fields.
 */
public final class Shapes {
    public final Dp2 extraSmall;
    public final Dp2 small;
    public final Dp2 medium;
    public final Dp2 large;
    public final Dp2 extraLarge;
    public final Dp2 largeIncreased;
    public final Dp2 extralargeIncreased;
    public final Dp2 extraExtraLarge;

    /**
     * Every size comes from DefaultShapes, so all instances built here are equal to one another.
     */
    public Shapes() {
        Dp2 extraSmall = DefaultShapes.extraSmall;
        Dp2 small = DefaultShapes.small;
        Dp2 medium = DefaultShapes.medium;
        Dp2 large = DefaultShapes.large;
        Dp2 extraLarge = DefaultShapes.extraLarge;
        Dp2 largeIncreased = DefaultShapes.largeIncreased;
        Dp2 extralargeIncreased = DefaultShapes.extralargeIncreased;
        Dp2 extraExtraLarge = DefaultShapes.extraExtraLarge;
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
        if (!(o instanceof Shapes)) {
            return false;
        }
        Shapes other = (Shapes) o;
        Dp2 otherExtraSmall = other.extraSmall;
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
        return "Shapes(extraSmall=" + extraSmall + ", small=" + small + ", medium=" + medium + ", large=" + large + ", largeIncreased=" + largeIncreased
                + ", extraLarge=" + extraLarge + ", extralargeIncreased=" + extralargeIncreased + ", extraExtraLarge=" + extraExtraLarge + ")";
    }
}
