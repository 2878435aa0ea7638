package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A read-only collection over a varargs array, so a list can be built from it in one copy;
 * toArray hands out a copy, never the array itself.
 */
public final class VarargsList extends AbstractCollection {
    public final Object[] values;

    public VarargsList(Object[] values) {
        this.values = values;
    }

    @Override
    public int size() {
        return this.values.length;
    }

    @Override
    public boolean isEmpty() {
        return this.values.length == 0;
    }

    @Override
    public boolean contains(Object element) {
        for (Object value : this.values) {
            if (CollectionUtils.areEqual(value, element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(this.values).iterator();
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(this.values, this.values.length, Object[].class);
    }
}
