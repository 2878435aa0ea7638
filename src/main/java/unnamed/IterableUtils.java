/*
 * Copies an ElementSequence into a List shaped by its size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IterableUtils extends CollectionUtilsBase {

    /**
     * No elements gives the shared EmptyElements.INSTANCE, exactly one gives
     * ListFactory.listOf(first), and more gives a new ArrayList. For example, a, b, c reads a,
     * sees another element, and the do-while then adds b and c.
     */
    public static List toList(ElementSequence collection) {
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return EmptyElements.INSTANCE;
        } else {
            Object first = iterator.next();
            // Despite its name, empty is true when a second element exists.
            boolean empty = iterator.hasNext();
            if (empty == false) {
                return ListFactory.listOf(first);
            } else {
                ArrayList destination = new ArrayList();
                destination.add(first);

                do {
                    destination.add(iterator.next());
                } while (iterator.hasNext());

                return (List) destination;
            }
        }
    }
}
