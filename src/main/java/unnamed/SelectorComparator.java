package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Orders cell indices by the boxes in bounds ({left, top, right, bottom} per cell). Kind 8 (the
 * only one made): tallest first, so the rows a sprite sheet is packed in each hold cells of
 * similar height and waste little space; equal heights keep their order.
 */
public final class SelectorComparator implements Comparator {
    public final List bounds;
    public final byte kind;

    public SelectorComparator(List bounds, byte kind) {
        this.bounds = bounds;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(heightOf(((Number) b).intValue()), heightOf(((Number) a).intValue()));
    }

    private int heightOf(int cell) {
        int[] box = (int[]) this.bounds.get(cell);
        return box[3] - box[1];
    }
}
