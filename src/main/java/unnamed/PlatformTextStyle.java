/*
 * Holds a span style and a paragraph style, either possibly null, and compares them by value: two
 * instances are equal when both parts match through CollectionUtils.areEqual, and the hash is
 * built from the same two parts.
 */
package unnamed;

public final class PlatformTextStyle {
   public final SpanStyleValue spanStyle;
   public final PlatformStyle paragraphStyle;

   public PlatformTextStyle(SpanStyleValue spanStyle, PlatformStyle paragraphStyle) {
      this.spanStyle = spanStyle;
      this.paragraphStyle = paragraphStyle;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlatformTextStyle)) {
         return false;
      } else {
         PlatformTextStyle that = (PlatformTextStyle)other;
         if (!CollectionUtils.areEqual(this.paragraphStyle, that.paragraphStyle)) {
            return false;
         } else {
            return CollectionUtils.areEqual(this.spanStyle, that.spanStyle);
         }
      }
   }

   @Override
   public final int hashCode() {
      SpanStyleValue span = this.spanStyle;
      int paragraphHash = 0;
      int result;
      if (span != null) {
         result = span.hashCode();
      } else {
         result = 0;
      }

      // The hash is 31 times the span hash plus the paragraph hash, with a null part counting as
      // 0: span hash 2 and paragraph hash 5 give 67.
      result *= 31;
      PlatformStyle paragraph = this.paragraphStyle;
      if (paragraph != null) {
         paragraphHash = paragraph.hashCode();
      }

      return result + paragraphHash;
   }

   @Override
   public final String toString() {
      return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ")";
   }
}
