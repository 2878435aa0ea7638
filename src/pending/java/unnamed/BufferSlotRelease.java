/*
 * Under the flow's lock, a() clears the ring-buffer slot of a queued entry, unless the index is
 * below flow.o() or the slot already holds another object. In that case it writes kj1.o there
 * through kj1.e0 and then calls flow.i().
 */
package unnamed;

public final class BufferSlotRelease implements i60 {
    public final p22 flow;
    public final long index;
    public final Object value;
    public final ln continuation;

    public BufferSlotRelease(p22 flow, long index, Object value, ln continuation) {
        this.flow = flow;
        this.index = index;
        this.value = value;
        this.continuation = continuation;
    }

    // Clears this entry's buffer slot if it is still queued there.
    @Override
    public final void a() {
        p22 flow = this.flow;
        synchronized (flow) {
            if (this.index < flow.o()) {
                return;
            }
            Object[] buffer = flow.m;
            buffer.getClass();
            // Masking by length-1 finds the slot only when the buffer length is a power of two.
            if (buffer[((int) this.index) & (buffer.length - 1)] != this) {
                return;
            }
            kj1.e0(buffer, this.index, kj1.o);
            flow.i();
        }
    }
}
