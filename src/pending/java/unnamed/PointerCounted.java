/*
 * Keeps a packed counter in one volatile int, updated atomically both through an
 * AtomicIntegerFieldUpdater and through Unsafe compare-and-swap on the same field.
 * decrementPointers and tryIncrement change the upper half in steps of 65536, while
 * incrementPointers adds 1 to the lower half. Subclasses supply the value at which the object is
 * cleanable through getPointerLimit. Cleanability also requires getNext() to be non-null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class PointerCounted extends BaseRef implements Cleanable {
    public static final AtomicIntegerFieldUpdater POINTERS_UPDATER;
    public static final long POINTERS_OFFSET;

    static {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdaterNewUpdater;
        // The name string must match the declared volatile int field exactly, or class
        // initialization fails.
        atomicIntegerFieldUpdaterNewUpdater = AtomicIntegerFieldUpdater.newUpdater(PointerCounted.class, "cleanedAndPointers$volatile");
        POINTERS_UPDATER = atomicIntegerFieldUpdaterNewUpdater;
        try {
            // The Unsafe offset points at the same field as the updater, so both ways of access
            // read and write one memory location.
            POINTERS_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(PointerCounted.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception such as NoSuchFieldException leave the
     * static initializer without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th2) throws T {
        throw (T) th2;
    }

    public abstract int getPointerLimit();

    public abstract void onPointerChange(int i10, CoroutineContext coroutineContext);

    // Upper 16 bits count pointers, lower 16 bits count cleaned slots.
    private volatile int cleanedAndPointers$volatile;
    public final long key;

    public PointerCounted(long j, PointerCounted keyCounted, int i10) {
        super(keyCounted);
        this.key = j;
        // The starting count goes in the upper half and the lower half starts at zero. For
        // example, i10 = 3 gives 196608.
        this.cleanedAndPointers$volatile = i10 << 16;
    }

    @Override
    public final boolean isCleanable() {
        return UnsafeHolder.UNSAFE.getIntVolatile(this, POINTERS_OFFSET) == getPointerLimit() && getNext() != null;
    }

    public final boolean decrementPointers() {
        // This subtracts one unit from the upper half. It returns true only when the result lands
        // exactly on the limit and a successor exists. For example, 65541 drops to 5, which is
        // cleanable when getPointerLimit() is 5.
        return POINTERS_UPDATER.addAndGet(this, -65536) == getPointerLimit() && getNext() != null;
    }

    public final void incrementPointers() {
        // onReleased runs only when the increment makes the value equal the limit exactly, so a
        // value that passes the limit does not trigger it.
        if (POINTERS_UPDATER.incrementAndGet(this) == getPointerLimit()) {
            onReleased();
        }
    }

    public final boolean tryIncrement() {
        Unsafe unsafe;
        long offset;
        int intVolatile;
        do {
            unsafe = UnsafeHolder.UNSAFE;
            offset = POINTERS_OFFSET;
            intVolatile = unsafe.getIntVolatile(this, offset);
            // Once the value sits at the limit with a successor present, the count is never raised
            // again, and the caller gets false.
            if (intVolatile == getPointerLimit() && getNext() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, intVolatile, intVolatile + 65536));
        return true;
    }
}
