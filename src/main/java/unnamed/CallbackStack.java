package unnamed;

/**
 * A double-ended queue (FrameQueue) under the name these callers use: work lists of a search,
 * packets waiting to be sent, and the back callbacks of BackInvokedHandler (newest last).
 */
public final class CallbackStack extends FrameQueue {
    public final int getSize() {
        return size();
    }

    /** Takes out the element at index; those after it move one place towards the front. */
    @Override
    public final Object remove(int index) {
        Object removed = get(index);
        for (int i = index; i < size() - 1; i++) {
            set(i, get(i + 1));
        }
        removeLast();
        return removed;
    }
}
