package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The one shared read-only empty list. Equal to every other empty list, so callers may compare a
 * result with any empty list, not only with this instance.
 */
public final class EmptyList extends AbstractList implements RandomAccess, Serializable, EmptyLists {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public final Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final String toString() {
        return "[]";
    }

    // Deserialising must not make a second instance.
    private Object readResolve() {
        return INSTANCE;
    }
}
