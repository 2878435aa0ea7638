/*
 * Linked-list node whose single atomic int holds a pointer count at bit 16 and up and a
 * cleaned-slot count below it. Together the two counts decide when the node can be unlinked.
 * Increments and releases go through the field updater. The removability check and the conditional
 * retain read and swap the same field through Unsafe at a cached offset.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

/**
 * The upper 16 bits of the state count pointers, the lower bits count cleaned slots.
 */
public abstract class RefCountedNode extends ListNode implements RemovableNode {
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(RefCountedNode.class,
            "cleanedAndPointers$volatile");
    public static final long cleanedAndPointersOffset;
    public final long id;
    private volatile int cleanedAndPointers$volatile;

    static {
        try {
            // If the field lookup fails, class loading fails and the error is rethrown unchecked.
            cleanedAndPointersOffset = UnsafeAccess.UNSAFE.objectFieldOffset(RefCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RefCountedNode(long id, RefCountedNode previous, int pointers) {
        super(previous);
        this.id = id;
        this.cleanedAndPointers$volatile = (pointers << 16);
    }

    @Override
    public final boolean canBeRemoved() {
        // Removable only when no pointers remain, every slot is cleaned so the state equals
        // slotCount, and a next node exists.
        return UnsafeAccess.UNSAFE.getIntVolatile(this, cleanedAndPointersOffset) == slotCount() && next() != null;
    }

    public final boolean releasePointer() {
        // Removes one pointer (1 << 16). Returns true when this leaves the node removable.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == slotCount() && next() != null;
    }

    public final void retainPointer() {
        // Adds one to the low cleaned count, not the pointer count. When the state reaches
        // slotCount with no pointers, the node unlinks itself.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == slotCount()) {
            remove();
        }
    }

    public final boolean tryRetain() {
        Unsafe unsafe;
        long offset;
        int intVolatile;
        do {
            unsafe = UnsafeAccess.UNSAFE;
            offset = cleanedAndPointersOffset;
            intVolatile = unsafe.getIntVolatile(this, offset);
            // Refuses a node that is already removable. Otherwise a CAS adds one pointer and
            // retries if another thread changed the state.
            if (intVolatile == slotCount() && next() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, intVolatile, intVolatile + 65536));
        return true;
    }

    public abstract int slotCount();

    public abstract void handleEvent(int eventKey, EventContext event);

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
