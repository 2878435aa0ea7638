package unnamed;

/**
 * The scroll position of a scrollable container in whole pixels, the largest position its
 * content allows, and the fraction of a pixel a scroll step could not apply yet.
 */
public class ScrollableState {
    public final Value offset;
    // Unbounded until the container has measured its content.
    public final Value maxValue = new Value(Integer.MAX_VALUE);
    public float lastDelta;

    public ScrollableState(int initial) {
        this.offset = new Value(initial);
    }
}
