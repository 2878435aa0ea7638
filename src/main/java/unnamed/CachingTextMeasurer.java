/*
 * Wraps a PositionCalculator and keeps the inputs and result of its most recent computed call,
 * returning the stored result while size, direction and popup content size repeat. The anchor
 * takes no part in the match, so a new anchor with the same three keys gets the old result.
 */
package unnamed;

public final class CachingTextMeasurer implements PositionProvider {

    public final PositionCalculator delegate;

    public SizeKey cachedWidth;

    public LayoutDirection cachedDirection;

    public SizeKey cachedHeight;

    public LongValue cachedResult;

    public CachingTextMeasurer(PositionCalculator delegate) {
        this.delegate = delegate;
    }

    @Override public final long measure(
        IntRect anchor,
        long size,
        LayoutDirection direction,
        long popupContentSize
    ) {
        LongValue cached = this.cachedResult;
        boolean sameContentSize;
        // A null cachedResult means nothing is stored yet, so the first call always reaches the
        // delegate.
        if (cached != null) {
            SizeKey width = this.cachedWidth;
            boolean sameSize;
            if (width != null) {
                sameSize = SizeKey.sameValue(width.value, size);
            } else {
                sameSize = false;
            }

            // Direction is matched by reference, and the height check runs only after size and
            // direction agree.
            if (sameSize && this.cachedDirection == direction) {
                SizeKey height = this.cachedHeight;
                if (height != null) {
                    sameContentSize = SizeKey.sameValue(height.value, popupContentSize);
                } else {
                    sameContentSize = false;
                }

                if (sameContentSize) {
                    return cached.value;
                }
            }
        }

        long result = this.delegate.measure(anchor, size, direction, popupContentSize);
        this.cachedWidth = new SizeKey(size);
        this.cachedDirection = direction;
        this.cachedHeight = new SizeKey(popupContentSize);
        this.cachedResult = new LongValue(result);
        return result;
    }

}
