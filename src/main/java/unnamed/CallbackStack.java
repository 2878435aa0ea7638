package unnamed;

/**
 * A double-ended queue (FrameQueue) under the name these callers use: work lists of a search,
 * packets waiting to be sent.
 */
public final class CallbackStack extends FrameQueue {
}
