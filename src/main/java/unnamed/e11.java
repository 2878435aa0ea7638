package unnamed;

import java.util.ArrayList;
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
}
