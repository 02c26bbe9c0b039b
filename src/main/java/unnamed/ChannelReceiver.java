/*
 * Reads a ChannelCore one element at a time with a hasNext/next protocol. receive() takes a ticket
 * from RECEIVERS, maps it to a segment and cell, and asks updateCellReceive for the element. A
 * found element is kept in state and TRUE is returned; a closed channel stores CHANNEL_CLOSED and
 * returns FALSE or throws the close cause. When the cell holds nothing yet, it parks a cancellable
 * SuspendedCall in pendingSink and retries with itself as the waiter. next() hands out state once
 * and resets it, so each next() needs a preceding receive().
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;

/**
 * Iterates a channel: receive() waits until an element or the close marker is available,
 * next() returns what receive() stored.
 */
public final class ChannelReceiver implements CancellationWaiter {
  /**
   * Set only while receive() waits on a cell. The paths that resume it with TRUE or a close result
   * clear it first, and invokeOnCancellation forwards to it.
   */
  public SuspendedCall pendingSink;
  /**
   * The last received element, or a marker symbol when nothing is stored or the channel is closed.
   */
  public Object state;

  public final ChannelCore channel;

  public ChannelReceiver(ChannelCore channel) {
    this.channel = channel;
    this.state = ChannelSymbols.NO_RECEIVE_RESULT;
  }

  /**
   * A stored element is returned, and CHANNEL_CLOSED rethrows the close cause or a
   * ChannelClosedException. NO_RECEIVE_RESULT means receive() stored nothing, which raises
   * IllegalStateException.
   */
  public final Object next() {
    try {
      Object state = this.state;
      Symbol empty = ChannelSymbols.NO_RECEIVE_RESULT;
      if (state != empty) {
        // Reset before returning or throwing, so a repeated next() fails instead of returning the
        // same element twice.
        this.state = empty;
        // The channel was closed
        if (state == ChannelSymbols.CHANNEL_CLOSED) {
          Throwable cause = channel.getCloseCause();
          Throwable error = cause == null ? new ChannelClosedException("Channel was closed") : cause;
          int recovery = TraceRecovery.level;
          throw error;
        }
        return state;
      }
      Intrinsics.throwIllegalState("`hasNext()` has not been invoked");
      return null;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public final Object receive(ContinuationStep continuation) {
    try {
      AtomicReferenceFieldUpdater receiveSegment = ChannelCore.RECEIVE_SEGMENT;
      ChannelCore channel = this.channel;
      ChannelSegment segment = (ChannelSegment) receiveSegment.get(channel);
      while (true) {
        // Checked before each ticket, so a closed channel ends the loop: it returns FALSE with no
        // cause, and otherwise the cause is thrown.
        if (channel.isClosed(ChannelCore.SEND_STATUS.get(channel), true)) {
          state = ChannelSymbols.CHANNEL_CLOSED;
          Throwable cause = channel.getCloseCause();
          if (cause != null) {
            int recovery = TraceRecovery.level;
            throw cause;
          }
          return Boolean.FALSE;
        }

        // Take a ticket and locate the segment and cell it points to.
        long r = ChannelCore.RECEIVERS.getAndIncrement(channel);
        long segmentSize = ChannelSymbols.SEGMENT_SIZE;
        // Ticket to cell: with a segment size of 32, ticket 70 maps to segment 2, cell 6.
        long segmentId = r / segmentSize;
        int index = (int) (r % segmentSize);
        ChannelSegment target;
        if (segment.id != segmentId) {
          target = channel.findSegment(segmentId, segment);
          // findSegment gave no segment for this id, so the loop takes a new ticket.
          if (target == null) {
            continue;
          }
        } else {
          target = segment;
        }

        // Try to receive an element, restarting the operation if it fails.
        Object result = channel.updateCellReceive(target, index, r, null);
        Symbol suspend = ChannelSymbols.SUSPEND;
        if (result != suspend) {
          Symbol failed = ChannelSymbols.FAILED;
          // The cell cannot be used. cleanPrev runs only for tickets below getBufferEnd, and the
          // search continues from target with a fresh ticket.
          if (result == failed) {
            if (r < channel.getBufferEnd()) {
              target.cleanPrev();
            }
            segment = target;
            continue;
          }
          if (result == ChannelSymbols.SUSPEND_NO_WAITER) {
            // The element was not retrieved; hasNext must suspend.
            SuspendedCall cont = ContinuationUtils.getOrCreateCancellable(DispatchHelper.intercepted(continuation));
            suspended: {
              try {
                // pendingSink is set before this receiver is passed as the waiter, so
                // invokeOnCancellation already finds cont when the result is SUSPEND.
                pendingSink = cont;
                Object result1 = channel.updateCellReceive(target, index, r, this);
                if (result1 == suspend) {
                  invokeOnCancellation(target, index);
                } else {
                  Boolean hasNext;
                  if (result1 == failed) {
                    if (r < channel.getBufferEnd()) {
                      target.cleanPrev();
                    }
                    ChannelSegment current = (ChannelSegment) ChannelCore.RECEIVE_SEGMENT.get(channel);
                    // A retry loop like the outer one, except that every outcome resumes cont
                    // instead of returning. A closed channel gives FALSE or a Failure with the
                    // cause, an element gives TRUE, and SUSPEND registers cancellation.
                    while (true) {
                      if (channel.isClosed(ChannelCore.SEND_STATUS.get(channel), true)) {
                        SuspendedCall sink = this.pendingSink;
                        this.pendingSink = null;
                        state = ChannelSymbols.CHANNEL_CLOSED;
                        Throwable cause = channel.getCloseCause();
                        if (cause == null) {
                          sink.resumeWith(Boolean.FALSE);
                          break suspended;
                        }
                        sink.resumeWith(new Failure(cause));
                        break suspended;
                      }
                      long r2 = ChannelCore.RECEIVERS.getAndIncrement(channel);
                      long segmentSize2 = ChannelSymbols.SEGMENT_SIZE;
                      long segmentId2 = r2 / segmentSize2;
                      int index2 = (int) (r2 % segmentSize2);
                      ChannelSegment next;
                      if (current.id != segmentId2) {
                        next = channel.findSegment(segmentId2, current);
                        if (next == null) {
                          continue;
                        }
                      } else {
                        next = current;
                      }
                      Object result2 = channel.updateCellReceive(next, index2, r2, this);
                      if (result2 == ChannelSymbols.SUSPEND) {
                        invokeOnCancellation(next, index2);
                        break suspended;
                      }
                      if (result2 == ChannelSymbols.FAILED) {
                        if (r2 < channel.getBufferEnd()) {
                          next.cleanPrev();
                        }
                        current = next;
                        continue;
                      }
                      if (result2 == ChannelSymbols.SUSPEND_NO_WAITER) {
                        // A waiter is passed here, so SUSPEND_NO_WAITER is rejected as an illegal
                        // state.
                        throw new IllegalStateException("unexpected");
                      }
                      next.cleanPrev();
                      state = result2;
                      this.pendingSink = null;
                      hasNext = Boolean.TRUE;
                      break;
                    }
                  } else {
                    target.cleanPrev();
                    state = result1;
                    pendingSink = null;
                    hasNext = Boolean.TRUE;
                  }
                  cont.resumeImpl(hasNext, cont.resumeMode, null);
                }
              } catch (Throwable cause) {
                cont.releaseClaimed();
                throw cause;
              }
            }
            // The value comes from cont: TRUE, FALSE or the failure it was resumed with above, or
            // its suspended result while it is still waiting.
            return cont.getResult();
          }
          target.cleanPrev();
          state = result;
          return Boolean.TRUE;
        }
        // Only SUSPEND reaches here, and it is not accepted when no waiter was passed.
        Intrinsics.throwIllegalState("unreachable");
        return null;
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public final void invokeOnCancellation(SegmentNode segment, int index) {
    SuspendedCall pendingSink = this.pendingSink;
    if (pendingSink != null) {
      pendingSink.invokeOnCancellation(segment, index);
    }
  }

  /**
   * The unchecked cast to T lets any Throwable, checked ones included, leave undeclared; the
   * return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
