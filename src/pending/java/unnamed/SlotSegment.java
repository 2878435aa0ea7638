/*
 * One segment of a slot channel, storing per-slot element and state pairs in an atomic array, the
 * element at index*2 and the state at index*2+1. handleEvent replaces a waiting state with an
 * interrupted marker, clears the element and, for lower-half indices, tells the channel which
 * global cell was affected.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SlotSegment extends RefCountedNode {
    public final SlotChannel channel;
    public final AtomicReferenceArray data;

    public SlotSegment(long address, SlotSegment previous, SlotChannel channel, int pointers) {
        super(address, previous, pointers);
        this.channel = channel;
        // Twice SEGMENT_SIZE entries, one element and one state per slot.
        this.data = new AtomicReferenceArray(ChannelSymbols.SEGMENT_SIZE * 2);
    }

    @Override
    public final int getPointerLimit() {
        return ChannelSymbols.SEGMENT_SIZE;
    }

    @Override
    public final void handleEvent(int i, CoroutineContext context) {
        int segmentSize = ChannelSymbols.SEGMENT_SIZE;
        // Indices in the upper half refer to the same slot from the other side
        boolean inUpperHalf = i >= segmentSize;
        if (inUpperHalf) {
            i -= segmentSize;
        }
        this.data.get(i * 2);
        while (true) {
            Object state = getState(i);
            SlotChannel channel = this.channel;
            if ((state instanceof PendingWaiter) || (state instanceof IndexedWaiter)) {
                // A failed CAS means another thread changed the state, so the loop rereads it.
                if (!compareAndSetState(i, state, inUpperHalf ? ChannelSymbols.STATE_INTERRUPTED_SEND : ChannelSymbols.STATE_INTERRUPTED_RECEIVE)) {
                    continue;
                }
                setElement(i, null);
                releaseSlot(i, !inUpperHalf);
                if (inUpperHalf) {
                    channel.getClass();
                }
                return;
            }
            if (state == ChannelSymbols.STATE_INTERRUPTED_SEND || state == ChannelSymbols.STATE_INTERRUPTED_RECEIVE) {
                setElement(i, null);
                if (inUpperHalf) {
                    channel.getClass();
                }
                return;
            }
            // Resuming states are transient, so the loop spins until they settle.
            if (state == ChannelSymbols.STATE_RESUMING || state == ChannelSymbols.STATE_RESUMING_ALT) {
                continue;
            }
            // Skipped, done and closed slots need no action; any other state is reported.
            if (state != ChannelSymbols.STATE_SKIPPED && state != ChannelSymbols.STATE_DONE && state != ChannelSymbols.STATE_CLOSED) {
                Logger.report(state, "unexpected state: ");
            }
            return;
        }
    }

    public final boolean compareAndSetState(int index, Object expected, Object update) {
        AtomicReferenceArray atomicReferenceArray;
        int position = (index * 2) + 1;
        // Retries while the slot still holds expected, so only a real change of value makes this
        // return false.
        do {
            atomicReferenceArray = this.data;
            if (atomicReferenceArray.compareAndSet(position, expected, update)) {
                return true;
            }
        } while (atomicReferenceArray.get(position) == expected);
        return false;
    }

    public final Object getState(int index) {
        return this.data.get((index * 2) + 1);
    }

    public final void releaseSlot(int index, boolean notifyChannel) {
        if (notifyChannel) {
            SlotChannel channel = this.channel;
            channel.getClass();
            long segmentSize = ChannelSymbols.SEGMENT_SIZE;
            // The global cell number is segment address times SEGMENT_SIZE plus slot index,
            // computed in long: with a size of 32, slot 5 of segment 2 is cell 69.
            channel.cancelReceive(this.address * segmentSize + index);
        }
        retainPointer();
    }

    public final void setElement(int index, Object obj) {
        this.data.set(index * 2, obj);
    }

    public final void setState(int index, Object obj) {
        this.data.set((index * 2) + 1, obj);
    }
}
