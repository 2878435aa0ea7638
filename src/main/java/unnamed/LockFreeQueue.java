/*
 * A queue of tasks stored as a chain of QueueCore segments, with the live core held in one
 * volatile field reached through Unsafe at an offset resolved once at class load. Each operation
 * reads the current core and tries it. When the core reports that it cannot serve the call, the
 * operation moves the shared cursor to core.next() by compare-and-swap and tries again. Threads
 * share only that cursor; all other state lives in the cores.
 */
package unnamed;

import sun.misc.Unsafe;

public class LockFreeQueue {
    
    /**
     * Starts as a QueueCore built with 8 and false, and is read and swapped only through Unsafe at
     * cursorOffset.
     */
    private volatile Object _cur$volatile = new QueueCore(8, false);
    public static final long cursorOffset;
    
    /**
     * The core's state word packs two 30-bit fields. Size is the field in bits 30–59 minus the
     * field in bits 0–29, because subtraction binds before the &. Masking to 30 bits keeps the gap
     * right after a field wraps: 2 minus 0x3FFFFFFE masks to 4.
     */
    public final int size() {
        QueueCore current = (QueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, cursorOffset);
        long state = UnsafeAccess.UNSAFE.getLongVolatile(current, QueueCore.STATE_OFFSET);
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }
    
    /**
     * Repeats until the current core's close() returns true. Each false result moves the cursor to
     * current.next() and retries there.
     */
    public final void close() {
        for (; ; ) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            QueueCore current = (QueueCore) unsafe
                    .getObjectVolatile(this, cursorOffset);
            if (current.close())
                break;
            QueueCore next = current
                    .next();
            // Loops again only when the swap failed and the cursor still holds current. Otherwise
            // the swap succeeded or another thread already moved the cursor, and the outer loop
            // re-reads it.
            do {
                if (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, cursorOffset,
                        current, next) &&
                        UnsafeAccess.UNSAFE.getObjectVolatile(this, cursorOffset) == current)
                    continue;
                break;
            } while (true);
        }
    }
    
    /**
     * Returns whatever removeFirstOrNull gives, null included, unless it is the REMOVE_FROZEN
     * marker. In that case the cursor advances to the next core and the removal is retried there.
     */
    public final Object poll() {
        for (; ; ) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            QueueCore buffer = (QueueCore) unsafe
                    .getObjectVolatile(this, cursorOffset);
            Object element = buffer.removeFirstOrNull();
            if (element != QueueCore.REMOVE_FROZEN)
                return element;
            QueueCore newBuffer = buffer.next();
            do {
                if (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, cursorOffset, buffer, newBuffer) && UnsafeAccess.UNSAFE.getObjectVolatile(this, cursorOffset) == buffer)
                    continue;
                break;
            } while (true);
        }
    }
    
    /**
     * addLast result codes: 0 returns true, 2 returns false at once, 1 advances the cursor, and
     * any other code goes round the loop with a fresh cursor read.
     */
    public final boolean addTask(Runnable element) {
        for (; ; ) {
            QueueCore current = (QueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this,
                    cursorOffset);
            switch (current.addLast(element)) {
                case 0:
                    return true;
                case 1:
                    // the current core is full or frozen: move on to the next one
                    QueueCore newBuffer = current.next();
                    do {
                        if (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, cursorOffset, current, newBuffer) && UnsafeAccess.UNSAFE.getObjectVolatile(this, cursorOffset) == current)
                            continue;
                        break;
                    } while (true);
                    break;
                case 2:
                    return false;
                default:
                    // continue loop
            }
        }
    }
    
    static {
        // Looks the offset up by field name once, so renaming _cur$volatile makes class
        // initialization fail with ExceptionInInitializerError.
        try {
            cursorOffset = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
