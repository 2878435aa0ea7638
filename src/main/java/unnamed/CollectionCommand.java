/*
 * Applies a fixed collection to each argument. Kinds 0 and 1 both test whether the argument is in
 * the collection; any other kind treats the argument as a List, keeps only elements found in the
 * collection and returns whether the list changed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionCommand implements Command {
    public final Collection items;
    public final byte kind;

    public CollectionCommand(Collection items, byte kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0: 
                return this.items.contains(obj);
            case 1: 
                return this.items.contains(obj);
            default:
                return Boolean.valueOf(((List) obj).retainAll(this.items));
        }
    }
}
