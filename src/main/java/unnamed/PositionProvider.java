package unnamed;

/**
 * Places a popup: given the anchor's bounds and the window's and popup's packed sizes, gives the
 * popup's packed top left. Implementations give calculatePosition or measure; each calls the
 * other.
 */
public interface PositionProvider {
    default long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection,
            long popupContentSize) {
        return measure(anchorBounds, windowSize, layoutDirection, popupContentSize);
    }

    default long measure(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        return calculatePosition(anchorBounds, windowSize, layoutDirection, popupContentSize);
    }
}
