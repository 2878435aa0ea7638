/*
 * Iterator whose behaviour is chosen by mode. Mode 0 walks a generated sequence: a start value,
 * then repeated step calls until one returns null. Modes 1 and 2 delegate to a MapIterator built
 * over a ScatterSetAdapter or a KeySetView, and mode 3 walks a persistent set stored as a chain of
 * map entries. The state field means a lookahead flag in mode 0, a removable index (-1 when none)
 * in modes 1 and 2, and the count of elements returned in mode 3. Only modes 1 and 2 support
 * remove.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class WrappedIterator implements Iterator, ScatterSetMarker {
    public Object current;
    public final byte mode;
    public final Object source;
    public int state;

    /**
     * Mode 3 starts at the given first element. state counts up from 0, and iteration ends once it
     * reaches the map size.
     */
    public WrappedIterator(Object current, Map map) {
        this.mode = 3;
        this.current = current;
        this.source = map;
    }

    public WrappedIterator(KeySetView keys) {
        this.mode = 2;
        this.source = keys;
        this.state = -1;
        this.current = FocusSearchUtils.createStateFromParams(new BitmapIterator(keys, this, null));
    }

    public WrappedIterator(ScatterSetAdapter source) {
        this.mode = 1;
        this.source = source;
        this.state = -1;
        this.current = FocusSearchUtils.createStateFromParams(new ScatterSetIteratorBody(source, this, null));
    }

    /**
     * State -2 means the start value is not yet computed, -1 means the next value must come from
     * step, 0 means the sequence has ended, and 1 means a value is pending.
     */
    public WrappedIterator(SequenceSource source) {
        this.mode = 0;
        this.source = source;
        this.state = -2;
    }

    /**
     * The first call uses start, and later calls apply step to the last value. A null result ends
     * the sequence (state 0); any other value is held for next (state 1).
     */
    public void advance() {
        Object nextValue;
        if (this.state == -2) {
            nextValue = ((SequenceSource)this.source).start.compute();
        } else {
            Command nextFunction = ((SequenceSource)this.source).step;
            Object current = this.current;
            current.getClass();
            nextValue = nextFunction.invoke(current);
        }
        this.current = nextValue;
        this.state = nextValue == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        byte b = mode;
        boolean z = false;
        switch (b) {
            case 0: 
                if (this.state < 0) {
                    advance();
                }
                if (state == 1) {
                    return true;
                }
                return z;
            case 1: 
                MapIterator mapIterator = (MapIterator)current;
                return mapIterator.hasNext();
            case 2: 
                MapIterator keyIterator = (MapIterator)current;
                return keyIterator.hasNext();
        }

        // Mode 3 stops by count rather than by a null link, so the chain must yield exactly size()
        // elements.
        if (state < ((Map)source).size()) {
            return true;
        }
        return z;
    }

    @Override
    public final Object next() {
        byte b = mode;
        Object e = null;
        switch (b) {
            case 0: 
                if (state < 0) {
                    advance();
                }
                if (state != 0) {
                    e = current;
                    e.getClass();
                    // Resetting to -1 makes the following hasNext or next compute the next value
                    // lazily, so step runs only on demand.
                    state = -1;
                } else {
                    Logger.throwNoSuchElement();
                }
                return e;
            case 1: 
                MapIterator mapIterator = (MapIterator)current;
                return mapIterator.next();
            case 2: 
                MapIterator keyIterator = (MapIterator)current;
                return keyIterator.next();
        }

        if (hasNext()) {
            e = current;
            ++state;
            // Each element maps to an entry holding the following element. If the element cannot
            // find its own entry, a ConcurrentModificationException is thrown.
            Object entry = ((Map)source).get(e);
            if (entry == null) {
                throw new ConcurrentModificationException("Hash code of an element (" + e + ") has changed after it was added to the persistent set.");
            }
            current = ((PersistentEntry)entry).next;
        } else {
            Logger.throwNoSuchElement();
        }
        return e;
    }

    @Override
    public final void remove() {
        byte b = this.mode;
        Object o = this.source;
        switch (b) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                ScatterSetAdapter adapter = (ScatterSetAdapter)o;
                int index = this.state;
                // After removing, state is reset to -1, so a second remove without another next
                // does nothing.
                if (index != -1) {
                    adapter.mutableSet.removeAt(index);
                    this.state = -1;
                }
                return;
            }
            case 2: {
                KeySetView keys = (KeySetView)o;
                int index = this.state;
                if (index != -1) {
                    keys.target.removeAt(index);
                    this.state = -1;
                }
                return;
            }
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
