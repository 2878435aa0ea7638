package unnamed;

/**
 * How far a scrolling container moves to bring a child into view: offset and size are the
 * child's leading edge and length along the scroll axis, containerSize the viewport's length.
 * The result is the scroll distance (negative moves towards the start).
 */
public abstract class BringIntoViewSpec {
    /** Scrolls as little as needed to show the whole child; none when it is already in view. */
    public static final BringIntoViewSpec DEFAULT = new BringIntoViewSpec() {
        @Override
        public float calculateScrollDistance(float offset, float size, float containerSize) {
            float trailingEdge = offset + size;
            if (offset >= 0f && trailingEdge <= containerSize) {
                return 0f;
            }
            // A child larger than the viewport that already covers it stays where it is.
            if (offset < 0f && trailingEdge > containerSize) {
                return 0f;
            }
            return Math.abs(offset) < Math.abs(trailingEdge - containerSize) ? offset : trailingEdge - containerSize;
        }
    };

    /**
     * For leanback (TV) devices, moved with a D-pad: the focused child's leading edge is kept at
     * 30% of the viewport, or as far along as still shows the whole child.
     */
    public static final BringIntoViewSpec PIVOT = new BringIntoViewSpec() {
        @Override
        public float calculateScrollDistance(float offset, float size, float containerSize) {
            float childSize = Math.abs(size);
            float target = 0.3f * containerSize;
            if (childSize <= containerSize && containerSize - target < childSize) {
                target = containerSize - childSize;
            }
            return offset - target;
        }
    };

    public abstract float calculateScrollDistance(float offset, float size, float containerSize);
}
