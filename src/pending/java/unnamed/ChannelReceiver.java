/*
 * Iterates over a Channel in two steps: awaitHasNext claims the next receive cell and stores what
 * it finds in state, suspending through a cancellable continuation when no element is ready, and
 * nextElement then hands over and clears that stored value. state holds NO_STATE before a check,
 * CLOSED after the channel closes, or the received element. Cells are addressed by an ever-growing
 * receive index split into a segment id and a cell within that segment.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelReceiver implements CancelHandler {
  /**
   * Set only while awaitHasNext is suspended, and cleared when it is resumed from inside that
   * method.
   */
  public CancellableContinuation continuation;
  public final Channel $channel;
  public Object state;

  public ChannelReceiver(Channel $channel) {
    this.$channel = $channel;
    // Starting in NO_STATE makes nextElement fail until awaitHasNext has run.
    state = ChannelConstants.NO_STATE;
  }

  @Override
  public final void onCancellation(Segment segment, int index) {
    // Cancellation is forwarded only while a continuation is registered.
    CancellableContinuation continuation = this.continuation;
    if (continuation != null) {
      continuation.onCancellation(segment, index);
    }
  }

  public final Object awaitHasNext(ContinuationBase completion) {
    try {
      Object state = this.state;
      Symbol noState = ChannelConstants.NO_STATE;
      boolean hasNext = true;
      // A stored element answers true at once without touching the channel; only NO_STATE or
      // CLOSED goes to the channel.
      if (state == noState || state == ChannelConstants.CLOSED) {
        AtomicReferenceFieldUpdater segmentUpdater = Channel.RECEIVE_SEGMENT_UPDATER;
        Channel channel = this.$channel;
        ChannelSegment segment = (ChannelSegment) segmentUpdater.get(channel);
        while (true) {
          // A closed channel ends iteration: with a close cause that cause is thrown, otherwise
          // the result is false.
          if (channel.isClosedForReceive()) {
            this.state = ChannelConstants.CLOSED;
            Throwable cause = channel.closeCause();
            if (cause != null) {
              int recoveryMode = StackTraces.recoveryMode;
              throw cause;
            }
            hasNext = false;
            break;
          }
          // Each attempt claims a fresh index atomically; with a segment size of 32, index 70
          // would be cell 6 of segment 2. A null from findSegmentReceive retries with the next
          // index, since this one is already taken.
          long receiveIndex = Channel.RECEIVE_IDX.getAndIncrement(channel);
          long segmentSize = ChannelConstants.SEGMENT_SIZE;
          long segmentId = receiveIndex / segmentSize;
          int indexInSegment = (int) (receiveIndex % segmentSize);
          ChannelSegment channelSegment;
          if (segment.id != segmentId) {
            channelSegment = channel.findSegmentReceive(segmentId, segment);
            if (channelSegment == null) {
              continue;
            }
          } else {
            channelSegment = segment;
          }
          // With no waiter the cell update gives an element, RESUME (skip this cell and try the
          // next index) or FAILED (nothing ready, so suspend); SUSPEND at this point is treated as
          // unreachable.
          Object result = channel.updateCellReceive(channelSegment, indexInSegment, receiveIndex, null);
          Symbol suspend = ChannelConstants.SUSPEND;
          if (result != suspend) {
            Symbol resume = ChannelConstants.RESUME;
            if (result == resume) {
              // The slot is cleaned only for indices below the senders counter.
              if (receiveIndex < channel.sendersCounter()) {
                channelSegment.onSlotCleaned();
              }
              segment = channelSegment;
              continue;
            }
            if (result == ChannelConstants.FAILED) {
              Channel suspendingChannel = this.$channel;
              // The same cell is tried again, now with this receiver as the waiter: SUSPEND hands
              // the segment and cell to the continuation's cancellation handling, RESUME moves on
              // to later cells, and an element is stored and resumes the caller with true.
              CancellableContinuation cancellable = CollectionUtils.caller(Require.intercept(completion));
              suspended: {
                try {
                  this.continuation = cancellable;
                  Object retried = suspendingChannel.updateCellReceive(channelSegment, indexInSegment, receiveIndex, this);
                  if (retried == suspend) {
                    onCancellation(channelSegment, indexInSegment);
                  } else {
                    if (retried == resume) {
                      if (receiveIndex < suspendingChannel.sendersCounter()) {
                        channelSegment.onSlotCleaned();
                      }
                      ChannelSegment retrySegment = (ChannelSegment) Channel.RECEIVE_SEGMENT_UPDATER.get(suspendingChannel);
                      // After a skipped cell the loop keeps claiming cells with this receiver as
                      // waiter; a close resumes with false or the cause, and FAILED here is an
                      // illegal state.
                      while (true) {
                        if (suspendingChannel.isClosedForReceive()) {
                          CancellableContinuation waiting = this.continuation;
                          Objects.requireNonNull(waiting);
                          this.continuation = null;
                          this.state = ChannelConstants.CLOSED;
                          Throwable cause = channel.closeCause();
                          if (cause == null) {
                            waiting.resumeWith(Boolean.FALSE);
                            break suspended;
                          }
                          waiting.resumeWith(new ResultFailure(cause));
                          break suspended;
                        }
                        long retryIndex = Channel.RECEIVE_IDX.getAndIncrement(suspendingChannel);
                        long retrySegmentSize = ChannelConstants.SEGMENT_SIZE;
                        long retrySegmentId = retryIndex / retrySegmentSize;
                        int retryIndexInSegment = (int) (retryIndex % retrySegmentSize);
                        if (retrySegment.id != retrySegmentId) {
                          ChannelSegment foundSegment = suspendingChannel.findSegmentReceive(retrySegmentId, retrySegment);
                          if (foundSegment == null) {
                            continue;
                          }
                          retrySegment = foundSegment;
                        }
                        Object retryResult = suspendingChannel.updateCellReceive(retrySegment, retryIndexInSegment, retryIndex, this);
                        if (retryResult == ChannelConstants.SUSPEND) {
                          onCancellation(retrySegment, retryIndexInSegment);
                          break suspended;
                        }
                        if (retryResult == ChannelConstants.RESUME) {
                          if (retryIndex < suspendingChannel.sendersCounter()) {
                            retrySegment.onSlotCleaned();
                          }
                          continue;
                        }
                        if (retryResult == ChannelConstants.FAILED) {
                          throw new IllegalStateException("unexpected");
                        }
                        retrySegment.onSlotCleaned();
                        this.state = retryResult;
                        this.continuation = null;
                        break;
                      }
                    } else {
                      channelSegment.onSlotCleaned();
                      this.state = retried;
                      this.continuation = null;
                    }
                    // Reached once an element is stored in state; the waiting caller is resumed
                    // with true.
                    cancellable.resumeWithHandler(Boolean.TRUE, null);
                  }
                } catch (Throwable e) {
                  // Any throwable while registering cancels the continuation before it propagates.
                  cancellable.cancel();
                  throw e;
                }
              }
              // The continuation's result is returned whether it was resumed here or is still
              // waiting.
              return cancellable.getResult();
            }
            channelSegment.onSlotCleaned();
            this.state = result;
            break;
          }
          PieceFunction.throwIllegalState("unreachable");
          return null;
        }
      }
      return hasNext;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Must follow an awaitHasNext that returned true: it returns the stored element and resets state
   * to NO_STATE, so each element is handed out once.
   */
  public final Object nextElement() {
    try {
      Object result = this.state;
      Symbol noState = ChannelConstants.NO_STATE;
      if (result != noState) {
        this.state = noState;
        // After a close the close cause is thrown if one exists, otherwise NoSuchElementException.
        if (result == ChannelConstants.CLOSED) {
          Throwable cause = $channel.closeCauseOrNull();
          if (cause == null) {
            throw new NoSuchElementException("Channel was closed");
          }
          int recoveryMode = StackTraces.recoveryMode;
          throw cause;
        }
        return result;
      }
      // Reached when state is NO_STATE, meaning awaitHasNext was not called since the last element
      // was taken.
      PieceFunction.throwIllegalState("`hasNext()` has not been invoked");
      return null;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Rethrows any throwable unchanged, checked ones included: the cast to T is unchecked, so
   * nothing is wrapped and the RuntimeException return type is never produced.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
