/*
 * A CancellationException that also carries the job it concerns, so two instances with equal
 * message, job and cause compare equal and hash alike; the job field is transient and so not
 * written when the exception is serialized, and toString appends it after the usual class name and
 * message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Thrown to a cancelled job's coroutine when no other cause was given; it names the job.
 */
public final class JobCancellationException extends CancellationException {
    public final transient Object job;

    public JobCancellationException(String message, Throwable cause, Object job) {
        super(message);
        this.job = job;
        // initCause may be called at most once, so a null cause is skipped and getCause() then
        // stays null.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof JobCancellationException)) {
            return false;
        }
        JobCancellationException that = (JobCancellationException) other;
        return java.util.Objects.equals(that.getMessage(), getMessage()) && java.util.Objects.equals(that.job, this.job)
                && java.util.Objects.equals(that.getCause(), getCause());
    }

    @Override
    public final int hashCode() {
        int hash = (getMessage().hashCode() * 31 + (this.job == null ? 0 : this.job.hashCode())) * 31;
        return hash + (getCause() == null ? 0 : getCause().hashCode());
    }
}
