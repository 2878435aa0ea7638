package unnamed;

import java.io.Serializable;

/**
 * Two values kept together, compared by both: the pair under the short name the save reader and
 * several screens use; f is the first value, g the second.
 */
public final class wg1 implements Serializable {
    public final Object f;
    public final Object g;

    public wg1(Object first, Object second) {
        this.f = first;
        this.g = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof wg1)) {
            return false;
        }
        wg1 pair = (wg1) other;
        return CollectionUtils.areEqual(this.f, pair.f) && CollectionUtils.areEqual(this.g, pair.g);
    }

    @Override
    public final int hashCode() {
        return (this.f == null ? 0 : this.f.hashCode()) * 31 + (this.g == null ? 0 : this.g.hashCode());
    }

    @Override
    public final String toString() {
        return "(" + this.f + ", " + this.g + ')';
    }
}
