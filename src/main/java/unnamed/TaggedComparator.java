package unnamed;

import java.util.Comparator;

/**
 * The map renderers' comparators by kind. Kinds 10, 11 and 12 order sprite records (float[]
 * whose first value is the depth, x + y in view space: posts, plants) back to front; other kinds
 * compare numbers.
 */
public final class TaggedComparator implements Comparator {
    public final byte kind;

    public TaggedComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (this.kind >= 10 && this.kind <= 12) {
            return Float.compare(((float[]) a)[0], ((float[]) b)[0]);
        }
        return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }
}
