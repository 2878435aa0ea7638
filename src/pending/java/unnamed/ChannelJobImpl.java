/*
 * Job that also acts as a channel, forwarding send, receive, poll, offerValue, snapshot and
 * iteration to the wrapped Channel. Cancelling the job cancels the channel with the same
 * exception. onComplete cancels the channel with a null cause. handleClose passes the error to the
 * channel and reports it through BoardUtils only when the channel does not accept it and handled
 * is false.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelJobImpl extends Job2 implements Sendable, Receivable {

    public final Channel channel;

    public ChannelJobImpl(CoroutineContext context, Channel channel) {
        super(context, true);
        this.channel = channel;
    }

    @Override
    public final void cancelInternal(CancellationException e) {
        Channel channel = this.channel;
        // The channel is cancelled first, and then the job's own cancellation finishes with the
        // same exception.
        channel.cancel(e, true);
        finalizeCancel(e);
    }

    @Override
    public final void cancel(CancellationException e) {
        // An already cancelled job returns at once, so a second cancel never reaches the channel.
        if (isCancelled()) {
            return;
        }
        if (e == null) {
            // A null cause is replaced by a JobCancellationException carrying the default message
            // and this job.
            e = new JobCancellationException(defaultMessage(), null, this);
        }
        cancelInternal(e);
    }

    @Override
    public final Object send(Continuation continuation, Object o) {
        return this.channel.send(continuation, o);
    }

    @Override
    public final DualLayer snapshot() {
        return this.channel.snapshot();
    }
    @Override
    public final ChannelIterator iterator() {
        Channel channel = this.channel;
        // getClass acts as a null check on the channel before the iterator wraps it.
        channel.getClass();
        return new ChannelIterator(channel);
    }

    @Override
    public final void handleClose(Throwable e, boolean handled) {
        if (!channel.cancel(e, false) && !handled) {
            BoardUtils.reportUnhandled(context, e);
        }
    }


    @Override
    public final void onComplete(Object obj) {
        Unit unit = (Unit) obj;
        channel.cancel(null, false);
    }

    @Override
    public final Object poll() {
        return this.channel.poll();
    }

    @Override
    public final Object offerValue(Object obj) {
        return this.channel.offerValue(obj);
    }

    @Override
    public final Object receive(Continuation continuation) {
        return this.channel.receive(continuation);
    }
}
