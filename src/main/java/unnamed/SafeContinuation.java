/*
 * Wraps a delegate continuation so that at most one resume goes through, using an atomic result
 * slot that moves between marker values. Context and caller frame come straight from the delegate,
 * and the caller frame is null when the delegate is not a CoroutineFrame.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CoroutineFrame {
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    /**
     * Starts as COROUTINE_SUSPENDED and is swapped only by compare-and-set through RESULT_UPDATER.
     */
    private volatile Object result;

    public SafeContinuation(Continuation delegate) {
        Object initialResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.delegate = delegate;
        this.result = initialResult;
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        if (delegate instanceof CoroutineFrame) {
            return (CoroutineFrame) delegate;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    /**
     * If the slot holds UNDECIDED, the value is stored in it and the delegate is not called. If it
     * holds COROUTINE_SUSPENDED, it flips to RESUMED and the value is forwarded to the delegate.
     * Any other content throws Already resumed. A failed compare-and-set retries only while the
     * slot still holds the expected marker; otherwise the outer loop re-reads the slot.
     */
    @Override
    public final void resumeWith(Object value) {
        AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
        while (true) {
            Object cur = this.result;
            Object undecided = CoroutineSingletons.UNDECIDED;
            if (cur == undecided) {
                do {
                    if (updater.compareAndSet(this, undecided, value)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
                continue;
            }
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (cur != suspended) {
                throw new IllegalStateException("Already resumed");
            }
            Object resumed = CoroutineSingletons.RESUMED;
            do {
                if (updater.compareAndSet(this, suspended, resumed)) {
                    this.delegate.resumeWith(value);
                    return;
                }
            } while (updater.get(this) == suspended);
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
