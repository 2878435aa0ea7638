/*
 * Iterable over a source chosen by kind; each iterator() call returns a new iterator.
 */
package unnamed;

import java.util.Iterator;

public final class WrappingIterable implements Iterable, ScatterSetMarker {
    public final byte kind;
    public final Object source;

    public WrappingIterable(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            // Kind 0 expects a ByteStream whose source is an Iterable and wraps that iterable's
            // iterator.
            case 0: {
                Iterable iter = (Iterable) ((ByteStream) obj).source;
                Iterator baseIterator = iter.iterator();
                return new WrappingIterator(baseIterator);
            }
            // Every other kind treats the source as a SequenceSource.
            default: {
                SequenceSource sequence = (SequenceSource) obj;
                return new SequenceIterator(sequence);
            }
        }
    }
}
