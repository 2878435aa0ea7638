package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Filtering under the short name the save code uses.
 */
public final class e11 {
    private e11() {
    }

    // A new list of the elements the predicate answers true for, in their order.
    public static List i0(Iterable iterable, Command predicate) {
        ArrayList result = new ArrayList();
        for (Object element : iterable) {
            if ((Boolean) predicate.invoke(element)) {
                result.add(element);
            }
        }
        return result;
    }

    // The shared empty key and value arrays of a sparse array made with capacity 0.
    public static final long[] h = LongArrays.EMPTY;
    public static final Object[] i = ObjectArrays.EMPTY;

    // Binary search over the first size keys, which are sorted: the key's index when present,
    // else ~ of the index it would be inserted at.
    public static int d(long[] keys, int size, long key) {
        return Arrays.binarySearch(keys, 0, size, key);
    }

    // Whether the flag bits are set in an order word (the route screens' stop options).
    public static boolean J(int value, int flag) {
        return (value & flag) == flag;
    }

    // The modifier clipped to the shape (Geometry.clip), under the name the kit's cards and chips use.
    public static Modifier l(UiModifier modifier, Shape shape) {
        return Geometry.clip(modifier, shape);
    }

    // The modes of a depot order (bits 16..17; RouteComposables.StopOrderControls, loadModeLabel):
    // 0 go via, 1 service if due, 2 stop inside (TrainLogic reads 1 and 2).
    public static final int[] r = {0, 1, 2};
}
