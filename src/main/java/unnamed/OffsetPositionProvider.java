package unnamed;

public final class OffsetPositionProvider implements PositionProvider {
   public final int offset;

   public OffsetPositionProvider(int offset) {
      super();
      this.offset = offset;
   }

   @Override
   public long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
      // Centres the popup on the anchor: anchor left 100 and width 200 with popup width 80 gives
      // 60 + 100 = 160. If it overflows the left edge it aligns to the anchor's left; if it
      // overflows the right, to the anchor's right.
      int tooltipAreaX = (anchorBounds.getWidth() - (int)(popupContentSize >> 32)) / 2 + anchorBounds.left;
      if (tooltipAreaX < 0) {
         tooltipAreaX = anchorBounds.left;
      } else if ((int)(popupContentSize >> 32) + tooltipAreaX > (int)(windowSize >> 32)) {
         tooltipAreaX = anchorBounds.right - (int)(popupContentSize >> 32);
      }

      // placed above the anchor, or below it when there is no room above
      int tooltipAreaY = anchorBounds.top - (int)(popupContentSize & 4294967295L) - this.offset;
      if (tooltipAreaY < 0) {
         tooltipAreaY = anchorBounds.bottom + this.offset;
      }

      // x in the high 32 bits, y in the low 32 bits
      return ((long)tooltipAreaX << 32) | ((long)tooltipAreaY & 4294967295L);
   }
}
