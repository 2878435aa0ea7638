package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The constants of an enum as a read-only list, in declaration order, so a saved ordinal can be
 * checked against the count (a) before it is looked up.
 */
public final class sb0 extends AbstractList implements RandomAccess, Serializable {
    public final Object[] entries;

    public sb0(Object[] entries) {
        this.entries = entries;
    }

    // The number of constants.
    public final int a() {
        return this.entries.length;
    }

    @Override
    public final int size() {
        return a();
    }

    @Override
    public final Object get(int index) {
        return this.entries[index];
    }
}
