/*
 * Immutable holder of four span styles, any of which may be null. Two tuples are equal only when
 * each position matches its counterpart through CollectionUtils.areEqual, so swapping two
 * different styles gives an unequal tuple.
 */
package unnamed;

public final class QuadTuple {
    public final SpanStyle first;
    public final SpanStyle second;
    public final SpanStyle third;
    public final SpanStyle fourth;

    public QuadTuple(SpanStyle spanStyle, SpanStyle spanStyle2, SpanStyle spanStyle3, SpanStyle spanStyle4) {
        this.first = spanStyle;
        this.second = spanStyle2;
        this.third = spanStyle3;
        this.fourth = spanStyle4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof QuadTuple)) {
            return false;
        }
        QuadTuple quadTuple = (QuadTuple) obj;
        if (!CollectionUtils.areEqual(this.first, quadTuple.first)) {
            return false;
        }
        if (!CollectionUtils.areEqual(this.second, quadTuple.second)) {
            return false;
        }
        if (!CollectionUtils.areEqual(this.third, quadTuple.third)) {
            return false;
        }
        if (!CollectionUtils.areEqual(this.fourth, quadTuple.fourth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SpanStyle spanStyle = this.first;
        int i = 0;
        // Folds the four hashes as ((h1*31 + h2)*31 + h3)*31 + h4, with null counting as 0; e.g.
        // only the fourth set with hash 5 gives 5, and all null gives 0.
        return ((((((spanStyle != null ? spanStyle.hashCode() : 0) * 31) + (this.second != null ? this.second.hashCode() : 0)) * 31) + (this.third != null ? this.third.hashCode() : 0)) * 31) + (this.fourth != null ? this.fourth.hashCode() : i);
    }
}
