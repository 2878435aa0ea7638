/*
 * Adapts TypedBoundsHolder to Android's SegmentFinder, so platform text code can query segment
 * boundaries; each of the four methods passes the offset through unchanged and returns the
 * holder's answer.
 */
package unnamed;

import android.text.SegmentFinder;

public final class BoundarySegmentFinder extends SegmentFinder {
   public final TypedBoundsHolder boundaries;

   public BoundarySegmentFinder(TypedBoundsHolder boundaries) {
      super();
      this.boundaries = boundaries;
   }

   public final int nextEndBoundary(int offset) {
      return this.boundaries.nextEndBoundary(offset);
   }

   public final int nextStartBoundary(int offset) {
      return this.boundaries.nextStartBoundary(offset);
   }

   public final int previousEndBoundary(int offset) {
      return this.boundaries.previousEndBoundary(offset);
   }

   public final int previousStartBoundary(int offset) {
      return this.boundaries.previousStartBoundary(offset);
   }
}
