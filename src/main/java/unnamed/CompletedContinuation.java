/*
 * Immutable record of a finished continuation: a result plus an optional cancel handler,
 * cancellation callback, idempotent-resume token and cancel cause. Two constructors and a static
 * copy use bit masks to choose which fields to drop or keep. equals, hashCode and toString cover
 * all five fields, so instances compare by value.
 */
package unnamed;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final ThreeArgFunction onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, ThreeArgFunction onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Bit 2 drops cancelHandler, bit 4 drops onCancellation and bit 0x10 drops cancelCause, while
     * idempotentResume is always null here. For example, mask 0x12 keeps only result and
     * onCancellation.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, ThreeArgFunction onCancellation, Throwable cancelCause, int mask) {
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null, (mask & 0x10) != 0 ? null : cancelCause);
    }

    /**
     * Here a set mask bit works the other way from the constructor: it keeps the source's value
     * instead of the argument, bit 2 for cancelHandler and bit 0x10 for cancelCause. result,
     * onCancellation and idempotentResume always come from source. So copy(s, h, c, 0) replaces
     * only the handler and cause, and mask 0x12 yields an object equal to s.
     */
    public static CompletedContinuation copy(CompletedContinuation source, CancelHandler cancelHandler, Throwable cancelCause, int mask) {
        Object result = source.result;
        CancelHandler handler = (mask & 2) != 0 ? source.cancelHandler : cancelHandler;
        ThreeArgFunction onCancellation = source.onCancellation;
        Object idempotentResume = source.idempotentResume;
        Throwable cause = (mask & 0x10) != 0 ? source.cancelCause : cancelCause;
        return new CompletedContinuation(result, handler, onCancellation, idempotentResume, cause);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompletedContinuation)) {
            return false;
        } else {
            CompletedContinuation that = (CompletedContinuation) other;
            if (!java.util.Objects.equals(this.result, that.result)) {
                return false;
            } else if (!java.util.Objects.equals(this.cancelHandler, that.cancelHandler)) {
                return false;
            } else if (!java.util.Objects.equals(this.onCancellation, that.onCancellation)) {
                return false;
            } else if (!java.util.Objects.equals(this.idempotentResume, that.idempotentResume)) {
                return false;
            } else {
                return java.util.Objects.equals(this.cancelCause, that.cancelCause);
            }
        }
    }

    /**
     * Folds the five fields in declaration order as h = h*31 + field hash, with null counting as
     * 0, over the same fields that equals compares.
     */
    @Override
    public final int hashCode() {
        int hash = this.result == null ? 0 : this.result.hashCode();
        int result = hash * 31 + (this.cancelHandler == null ? 0 : this.cancelHandler.hashCode());
        result = result * 31 + (this.onCancellation == null ? 0 : this.onCancellation.hashCode());
        result = result * 31 + (this.idempotentResume == null ? 0 : this.idempotentResume.hashCode());
        hash = result * 31;
        int causeHash = this.cancelCause == null ? 0 : this.cancelCause.hashCode();
        return hash + causeHash;
    }
}
