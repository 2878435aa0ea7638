package unnamed;

import sun.misc.Unsafe;

/**
 * The coroutine of a block started on another dispatcher for a caller that waits for its result.
 * decision settles the race between the caller asking for the result (0 to 1: the caller suspends
 * and is resumed later) and the block finishing first (0 to 2: the caller takes the result at once).
 */
public final class SuspendState extends ChildNode {
    public static final long decisionOffset;
    private volatile int decision;

    static {
        try {
            decisionOffset = UnsafeAccess.UNSAFE.objectFieldOffset(SuspendState.class.getDeclaredField("decision"));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public SuspendState(Continuation parent, CoroutineContext context) {
        super(parent, context);
    }

    public final Object currentState() {
        return getState();
    }

    @Override
    public void afterResume(Object state) {
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        while (true) {
            int current = unsafe.getIntVolatile(this, decisionOffset);
            if (current == 1) {
                // The caller already suspended: resume it in its own context.
                CoroutineIntrinsics.resumeCancellable(CoroutineIntrinsics.intercepted(this.parent), ResultUtils.fromState(state));
                return;
            }
            if (current != 0) {
                Logger.throwIllegalState("Already resumed");
                return;
            }
            if (unsafe.compareAndSwapInt(this, decisionOffset, 0, 2)) {
                return;
            }
        }
    }

    @Override
    public void afterCompletion(Object state) {
        afterResume(state);
    }
}
