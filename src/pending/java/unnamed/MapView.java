/*
 * A Collection view of a map's values over one of two backing types: kind 0 uses an l21, and any
 * other kind uses a ui1. contains, size, iterator and clear go straight to the backing object, so
 * the view both shows and changes it. add always throws UnsupportedOperationException. Several
 * bulk and removal methods fall back to AbstractCollection, which works through this view's
 * iterator and size.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapView extends AbstractCollection implements Collection, os0 {
    public final byte kind;
    public final Object backing;

    public MapView(Object backing, byte kind) {
        this.kind = kind;
        this.backing = backing;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object element) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // The getClass call raises NullPointerException for a null argument before the
                // unsupported-operation error.
                collection.getClass();
                throw new UnsupportedOperationException();
            default:
                // AbstractCollection.addAll calls add for each element, so a non-empty argument
                // throws and an empty one returns false.
                return super.addAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        byte kind = this.kind;
        Object backing = this.backing;
        switch (kind) {
            case 0:
                ((l21) backing).clear();
                return;
            default:
                ((ui1) backing).clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object element) {
        byte kind = this.kind;
        Object backing = this.backing;
        switch (kind) {
            case 0:
                return ((l21) backing).containsValue(element);
            default:
                return ((ui1) backing).containsValue(element);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((l21) this.backing).isEmpty();
            default:
                // AbstractCollection.isEmpty compares size() with zero, which reads ui1.k.
                return super.isEmpty();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        byte kind = this.kind;
        Object backing = this.backing;
        switch (kind) {
            case 0:
                return new i21((l21) backing, (byte) 2);
            default:
                // Eight pj2 iterators, all of mode 2, are handed to yi1 along with the backing
                // ui1.
                oj2[] iterators = new oj2[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new pj2((byte) 2);
                }
                return new yi1((ui1) backing, iterators);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean remove(Object element) {
        switch (this.kind) {
            case 0:
                // map.b() runs before the search. A negative g result means the value is absent;
                // otherwise j removes the one entry at that position.
                l21 map = (l21) this.backing;
                map.b();
                int position = map.g(element);
                if (position < 0) {
                    return false;
                }
                map.j(position);
                return true;
            default:
                return super.remove(element);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // After the null check and b(), removal goes through AbstractCollection, which
                // uses this view's iterator.
                collection.getClass();
                ((l21) this.backing).b();
                return super.removeAll(collection);
            default:
                return super.removeAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                ((l21) this.backing).b();
                return super.retainAll(collection);
            default:
                return super.retainAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        byte kind = this.kind;
        Object backing = this.backing;
        switch (kind) {
            case 0:
                // Size is read directly from each backing type's count field: l21.n or ui1.k.
                return ((l21) backing).n;
            default:
                return ((ui1) backing).k;
        }
    }
}
