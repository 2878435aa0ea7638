/*
 * Runs a coroutine job in front of a channel. Sends, receives, polls and iteration go straight to
 * the channel, and the end of the job closes it. Success closes the channel normally, failure
 * closes it with its cause, and cancellation closes it with the cause before cancelling the
 * coroutine.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelCoroutine
        extends CoroutineJob
        implements SendChannel, ValueConverter {
    public final ChannelImpl channel;

    public ChannelCoroutine(CoroutineContext context,
                            ChannelImpl channel) {
        super(context, true);
        this.channel = channel;
    }

    @Override
    public final void cancelInternal(CancellationException e) {
        channel.closeInternal(e, true);
        cancelCoroutine(e);
    }

    @Override
    public final void cancel(CancellationException e) {
        // Does nothing once the job holds a failed result; a null cause becomes a
        // JobCancellationException naming this job.
        Object state = getState();
        if (state instanceof FailedResult) return;
        cancelInternal(e == null
                ? new JobCancellationException(
                describeJob(), null, this)
                : e);
    }

    @Override
    public final Object sendInternal(Continuation continuation,
                                     Object send) {
        return channel.sendValue(continuation, send);
    }

    @Override
    public final void handleFailure(Throwable exception, boolean handled) {
        // The failure is reported only when closeInternal returns false and the caller did not
        // handle it.
        if (!channel.closeInternal(exception, false) && !handled) {
            ArrayUtilsKt.reportUndelivered(context, exception);
        }
    }

    @Override
    public final void handleSuccess(Object value) {
        Unit unit = (Unit) value;
        channel.closeInternal(null, false);
    }

    @Override
    public final ChannelReceiver iterator() {
        ChannelImpl channel = this.channel;
        // getClass throws on a null channel before a receiver is built.
        channel.getClass();
        return new ChannelReceiver(channel);
    }

    @Override
    public final Object poll() {
        return this.channel.poll();
    }

    @Override
    public final Object offer(Object value) {
        return this.channel.offer(value);
    }

    @Override
    public final Object receiveSuspend(Continuation continuation) {
        return this.channel.receiveSuspend(continuation);
    }
}
