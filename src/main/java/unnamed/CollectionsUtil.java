/*
 * List and collection helpers for bulk adding from any Iterable, removing elements that match a
 * predicate, and popping the last element. Predicate removal uses iterator removal or in-place
 * compaction, depending on whether the list supports random access.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class CollectionsUtil extends AbstractListBase {

    public static void addAllTo(Collection collection, Iterable iterable) {
        // A Collection source goes through a single addAll; other iterables are copied element by
        // element.
        if (iterable instanceof Collection) {
            collection.addAll((Collection) iterable);
            return;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            collection.add(it.next());
        }
    }

    /**
     * Returns true if at least one element was removed; needs an iterator that supports remove.
     */
    public static final boolean removeAllMatching(Iterable iterable, Command lambda) {
        Iterator it = iterable.iterator();
        boolean removed = false;
        while (it.hasNext()) {
            if (((Boolean) lambda.invoke(it.next())).booleanValue()) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static void removeIfMutable(List list, Command lambda) {
        if (!(list instanceof RandomAccess)) {
            // A non-random-access list marked SetMarkerSecondary but not mutable to Kotlin raises a
            // cast error instead of being filtered.
            if (!(list instanceof SetMarkerSecondary) || (list instanceof kotlin.jvm.internal.markers.KMutableIterable)) {
                removeAllMatching(list, lambda);
                return;
            } else {
                Closeables.throwCastError(list, "kotlin.collections.MutableIterable");
                throw null;
            }
        }
        // Compaction pass: elements the predicate rejects are shifted down to index kept, keeping
        // their order. For [1,2,3,4] with evens removed, the pass leaves [1,3,3,4] with kept = 2.
        // An empty list skips the pass with i = 0.
        int lastIndex = list.size() - 1;
        int i = 0;
        if (lastIndex >= 0) {
            int kept = 0;
            while (true) {
                Object obj = list.get(i);
                if (!((Boolean) lambda.invoke(obj)).booleanValue()) {
                    if (kept != i) {
                        list.set(kept, obj);
                    }
                    kept++;
                }
                if (i == lastIndex) {
                    i = kept;
                    break;
                }
                i++;
            }
        }
        // The leftover tail is removed from the last index down, so no element is shifted; in the
        // example index 3 and then index 2 go, giving [1,3].
        if (i < list.size()) {
            int tailIndex = list.size() - 1;
            if (i <= tailIndex) {
                while (true) {
                    list.remove(tailIndex);
                    if (tailIndex == i) {
                        return;
                    }
                    tailIndex--;
                }
            }
        }
    }

    /**
     * Returns null for an empty list instead of throwing.
     */
    public static Object removeLastOrNull(AbstractList abstractList) {
        if (abstractList.isEmpty()) {
            return null;
        }
        return abstractList.remove(abstractList.size() - 1);
    }
}
