package unnamed;

import java.util.List;

/**
 * The label of a grid's item by its index in items (kind 2 the goal kinds, kind 3 the cargoes);
 * an index past the list shows its number.
 */
public final class SelectionLambda implements Command {
    public final List items;
    public final byte kind;

    public SelectionLambda(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        Object label = CollectionUtils.getOrNull(((Number) index).intValue(), this.items);
        return label != null ? label : String.valueOf(index);
    }
}
