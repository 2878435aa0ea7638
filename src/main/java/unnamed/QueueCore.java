package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * One ring buffer of a lock-free task queue: many producers, one or many consumers. The state
 * packs the head (bits 0-29), the tail (bits 30-59), a frozen flag (bit 60) and a closed flag
 * (bit 61). A full buffer is frozen and copied into a twice larger next one, which the queue then
 * moves on to; an element still being written while the copy is made is left as a Placeholder
 * that the writer fills in the copy.
 */
public final class QueueCore {
    public static final int ADD_SUCCESS = 0;
    public static final int ADD_FROZEN = 1;
    public static final int ADD_CLOSED = 2;
    /**
     * Returned by removeFirstOrNull when this buffer is frozen and the next one must be asked.
     */
    public static final Object REMOVE_FROZEN = new Object() {
        @Override
        public String toString() {
            return "REMOVE_FROZEN";
        }
    };
    public static final long STATE_OFFSET;
    private static final long NEXT_OFFSET;
    private static final long HEAD_MASK = 0x3fffffffL;
    private static final long TAIL_MASK = 0xfffffffc0000000L;
    private static final int TAIL_SHIFT = 30;
    private static final long FROZEN_MASK = 1L << 60;
    private static final long CLOSED_MASK = 1L << 61;
    private static final int MAX_CAPACITY_MASK = (1 << 30) - 1;
    // A multi-consumer buffer this large spins on a slot still being read instead of freezing.
    private static final int MIN_ADD_SPIN_CAPACITY = 1024;

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(QueueCore.class.getDeclaredField("_state$volatile"));
            NEXT_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(QueueCore.class.getDeclaredField("_next$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    // A slot reserved by a producer whose write had not landed when the buffer was copied.
    private static final class Placeholder {
        final int index;

        Placeholder(int index) {
            this.index = index;
        }
    }

    public final int capacity;
    public final boolean singleConsumer;
    private final int mask;
    private final AtomicReferenceArray<Object> array;
    private volatile long _state$volatile;
    private volatile Object _next$volatile;

    public QueueCore(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.mask = capacity - 1;
        this.array = new AtomicReferenceArray<>(capacity);
        if (this.mask > MAX_CAPACITY_MASK || (capacity & this.mask) != 0) {
            throw new IllegalStateException("capacity must be a power of two up to 2^30: " + capacity);
        }
    }

    private boolean casState(long expected, long update) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, STATE_OFFSET, expected, update);
    }

    private static int head(long state) {
        return (int) (state & HEAD_MASK);
    }

    private static int tail(long state) {
        return (int) ((state & TAIL_MASK) >> TAIL_SHIFT);
    }

    private static long withHead(long state, int head) {
        return (state & ~HEAD_MASK) | (long) head;
    }

    private static long withTail(long state, int tail) {
        return (state & ~TAIL_MASK) | ((long) tail << TAIL_SHIFT);
    }

    public final boolean isEmpty() {
        long state = this._state$volatile;
        return head(state) == tail(state);
    }

    public final int size() {
        long state = this._state$volatile;
        return (tail(state) - head(state)) & MAX_CAPACITY_MASK;
    }

    /**
     * Closes this buffer for adding; false when it is frozen already, so the caller closes the
     * next one.
     */
    public final boolean close() {
        while (true) {
            long state = this._state$volatile;
            if ((state & CLOSED_MASK) != 0L) {
                return true;
            }
            if ((state & FROZEN_MASK) != 0L) {
                return false;
            }
            if (casState(state, state | CLOSED_MASK)) {
                return true;
            }
        }
    }

    /**
     * ADD_SUCCESS, ADD_FROZEN when the element must go to the next buffer, or ADD_CLOSED.
     */
    public final int addLast(Object element) {
        while (true) {
            long state = this._state$volatile;
            if ((state & (FROZEN_MASK | CLOSED_MASK)) != 0L) {
                return (state & CLOSED_MASK) != 0L ? ADD_CLOSED : ADD_FROZEN;
            }
            int head = head(state);
            int tail = tail(state);
            int mask = this.mask;
            // One slot stays free, so a full buffer is told apart from an empty one.
            if (((tail + 2) & mask) == (head & mask)) {
                return ADD_FROZEN;
            }
            if (!this.singleConsumer && this.array.get(tail & mask) != null) {
                // A consumer still holds the slot: a small or half-full buffer grows instead of
                // waiting for it.
                if (this.capacity < MIN_ADD_SPIN_CAPACITY || ((tail - head) & MAX_CAPACITY_MASK) > (this.capacity >> 1)) {
                    return ADD_FROZEN;
                }
                continue;
            }
            int newTail = (tail + 1) & MAX_CAPACITY_MASK;
            if (casState(state, withTail(state, newTail))) {
                this.array.set(tail & mask, element);
                // The buffer may have been copied between the reservation and the write.
                QueueCore cur = this;
                while ((cur._state$volatile & FROZEN_MASK) != 0L) {
                    cur = cur.next().fillPlaceholder(tail, element);
                    if (cur == null) {
                        break;
                    }
                }
                return ADD_SUCCESS;
            }
        }
    }

    private QueueCore fillPlaceholder(int index, Object element) {
        Object old = this.array.get(index & this.mask);
        if (old instanceof Placeholder && ((Placeholder) old).index == index) {
            this.array.set(index & this.mask, element);
            return this;
        }
        return null;
    }

    /**
     * The first element, null when empty, or REMOVE_FROZEN when the next buffer holds the rest.
     */
    public final Object removeFirstOrNull() {
        while (true) {
            long state = this._state$volatile;
            if ((state & FROZEN_MASK) != 0L) {
                return REMOVE_FROZEN;
            }
            int head = head(state);
            int tail = tail(state);
            int mask = this.mask;
            if ((tail & mask) == (head & mask)) {
                return null;
            }
            Object element = this.array.get(head & mask);
            if (element == null) {
                // The producer reserved the slot but has not written it yet.
                if (this.singleConsumer) {
                    return null;
                }
                continue;
            }
            if (element instanceof Placeholder) {
                return null;
            }
            int newHead = (head + 1) & MAX_CAPACITY_MASK;
            if (casState(state, withHead(state, newHead))) {
                this.array.set(head & mask, null);
                return element;
            }
            if (!this.singleConsumer) {
                continue;
            }
            // A single consumer loses the race only to a freeze: the element was taken, and the
            // head moves in the copies.
            QueueCore cur = this;
            while (true) {
                cur = cur.removeSlowPath(head, newHead);
                if (cur == null) {
                    return element;
                }
            }
        }
    }

    private QueueCore removeSlowPath(int oldHead, int newHead) {
        while (true) {
            long state = this._state$volatile;
            if ((state & FROZEN_MASK) != 0L) {
                return next();
            }
            if (casState(state, withHead(state, newHead))) {
                this.array.set(oldHead & this.mask, null);
                return null;
            }
        }
    }

    /**
     * Freezes this buffer and returns the buffer that continues it, made once.
     */
    public final QueueCore next() {
        long state = markFrozen();
        while (true) {
            QueueCore next = (QueueCore) this._next$volatile;
            if (next != null) {
                return next;
            }
            UnsafeAccess.UNSAFE.compareAndSwapObject(this, NEXT_OFFSET, null, copy(state));
        }
    }

    private long markFrozen() {
        while (true) {
            long state = this._state$volatile;
            if ((state & FROZEN_MASK) != 0L) {
                return state;
            }
            long frozen = state | FROZEN_MASK;
            if (casState(state, frozen)) {
                return frozen;
            }
        }
    }

    private QueueCore copy(long state) {
        QueueCore next = new QueueCore(this.capacity * 2, this.singleConsumer);
        int head = head(state);
        int tail = tail(state);
        for (int index = head; (index & this.mask) != (tail & this.mask); index++) {
            Object value = this.array.get(index & this.mask);
            next.array.set(index & next.mask, value != null ? value : new Placeholder(index));
        }
        next._state$volatile = state & ~FROZEN_MASK;
        return next;
    }
}
