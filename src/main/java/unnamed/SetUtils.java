/*
 * Builds a Set from varargs and picks the kind of set by element count: an empty set for none,
 * IntRangeFactory.singletonSet for one, and an insertion-ordered LinkedHashSet otherwise.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetUtils extends IntRangeFactory {
    public static Set setOf(Object... elements) {
        int length = elements.length;
        if (length == 0) {
            return Collections.emptySet();
        }
        if (length != 1) {
            // Duplicates collapse to their first position, e.g. (a, b, a) gives [a, b].
            LinkedHashSet linkedHashSet = new LinkedHashSet(CollectionUtils.mapCapacity(elements.length));
            int length2 = elements.length;
            for (int i = 0; i < length2; i++) {
                linkedHashSet.add(elements[i]);
            }
            return linkedHashSet;
        }
        return IntRangeFactory.singletonSet(elements[0]);
    }
}
