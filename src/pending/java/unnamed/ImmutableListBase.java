/*
 * Base for lists whose lookups and iterators are built on indexOf and listIterator(int). Its
 * editing operations (insertAt, plus, removeAt, replaceAt, filter, withAll) each return an
 * ImmutableListBase.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableListBase extends IntSource {
    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }
    
    @Override
    public final boolean containsAll(Collection<?> elements) {
        for (Object element : (Iterable) elements)
            if (!contains(element)) return false;
        return true;
    }

    /**
     * Goes through newBuilder, adding every element and then building, so the result type is
     * whatever that builder produces.
     */
    public ImmutableListBase withAll(Collection elements) {
        ListBuilder builder = newBuilder();
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int begin, int end) {
        return new SubListView(this, begin, end);
    }

    public abstract ImmutableListBase insertAt(int index, Object element);

    public abstract ImmutableListBase plus(Object element);
    
    public abstract ListBuilder newBuilder();

    public abstract ImmutableListBase filter(ElementPredicate predicate);

    public abstract ImmutableListBase removeAt(int index);

    public abstract ImmutableListBase replaceAt(int index, Object element);

    public ImmutableListBase() {
        super(0);
    }
}
