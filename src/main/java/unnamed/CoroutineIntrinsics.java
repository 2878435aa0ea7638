package unnamed;

/**
 * Creating, intercepting and starting coroutines from suspend blocks of the Java side.
 */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    /**
     * A new, not yet started coroutine that runs block with receiver and then resumes completion.
     * A compiled suspend lambda makes a fresh copy of itself; any other block is wrapped.
     */
    public static Continuation createCoroutine(Object receiver, Continuation completion, ComposeFunction block) {
        if (block instanceof SubscriptionBase) {
            return ((SubscriptionBase) block).create(completion, receiver);
        }
        return new ContinuationBase(completion) {
            private int label;

            @Override
            public Object invokeSuspend(Object result) {
                if (this.label == 0) {
                    this.label = 1;
                    ResultUtils.throwIfFailed(result);
                    return block.invoke(receiver, this);
                }
                if (this.label == 1) {
                    this.label = 2;
                    ResultUtils.throwIfFailed(result);
                    return result;
                }
                throw new IllegalStateException("This coroutine had already completed");
            }
        };
    }

    /**
     * continuation wrapped by the dispatcher of its context, so a resume runs where the context
     * says.
     */
    public static Continuation intercepted(kotlin.coroutines.Continuation<?> continuation) {
        if (continuation instanceof SubscriptionBase) {
            return ((SubscriptionBase) continuation).intercepted();
        }
        // A continuation made by Kotlin code is intercepted the Kotlin way.
        if (continuation instanceof ContinuationAdapter) {
            return ContinuationAdapter.of(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(((ContinuationAdapter) continuation).delegate));
        }
        if (continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        return ContinuationAdapter.of(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
    }

    /**
     * Resumes through the dispatcher; a coroutine whose job was cancelled meanwhile gets the
     * cancellation instead of value.
     */
    public static void resumeCancellable(Continuation continuation, Object value) {
        if (continuation instanceof DispatchedContinuation) {
            ((DispatchedContinuation) continuation).resumeCancellableWith(value);
        } else {
            continuation.resumeWith(value);
        }
    }

    /**
     * Runs block on the calling thread until its first suspension; returns its result or the
     * suspension marker.
     */
    public static Object startUndispatched(ComposeFunction block, Object receiver, Continuation completion) {
        return block.invoke(receiver, completion);
    }
}
