package unnamed;

import java.util.Comparator;

/**
 * The tile layer's orderings by kind. Kind 1 orders zoom levels by their distance from level,
 * the nearer first and, at the same distance, the finer (lower) first, as the layer looks for a
 * stand-in for a tile it has not drawn yet.
 */
public final class ComparatorCompat implements Comparator {
    public final int level;
    public final byte kind;

    public ComparatorCompat(int level, byte kind) {
        this.level = level;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        int first = ((Number) a).intValue();
        int second = ((Number) b).intValue();
        int byDistance = Integer.compare(Math.abs(first - this.level), Math.abs(second - this.level));
        return byDistance != 0 ? byDistance : Integer.compare(first, second);
    }
}
