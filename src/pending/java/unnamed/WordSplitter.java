/*
 * Splits a string into a list through a new DualLayer of kind 18. It returns the shared EmptyList
 * for null input or when no list comes back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class WordSplitter {
    public static final int STABLE;

    static {
        STABLE = 0;
        // reading the field makes sure PackedFloats is initialized
        int stable = PackedFloats.STABLE;
    }

    public static final List split(String str) {
        if (str != null) {
            DualLayer instance = new DualLayer((byte) 18);
            ArrayList list = (ArrayList) instance.items;
            // If the new DualLayer already holds a list, that list is cleared and reused;
            // otherwise a new one is attached before filling.
            if (list == null) {
                list = new ArrayList();
                instance.items = list;
            } else {
                list.clear();
            }
            instance.fill(str, list);
            ArrayList result = (ArrayList) instance.items;
            // If fill leaves items null, the method also falls through to the empty result.
            if (result != null) {
                return result;
            }
        }
        return EmptyList.INSTANCE;
    }

}
