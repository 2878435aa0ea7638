package unnamed;

import java.io.Serializable;

/**
 * Two values kept together, compared by both. Reads go through the fields first and second.
 */
public class Pair2<A, B> implements Serializable, KeyValue {
    public final A first;
    public final B second;
    // The same two values under the short names some callers read.
    public final A f;
    public final B g;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
        this.f = first;
        this.g = second;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) other;
        return CollectionUtils.areEqual(this.first, pair.first) && CollectionUtils.areEqual(this.second, pair.second);
    }

    @Override
    public final int hashCode() {
        return (this.first == null ? 0 : this.first.hashCode()) * 31 + (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
