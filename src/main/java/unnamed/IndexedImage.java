/*
 * Image record with fixed size and palette, replaceable int and byte buffers, and a volatile dirty
 * flag whose writes are seen across threads.
 */
package unnamed;

public final class IndexedImage {
   public final int width;
   public final int height;
   public final BitmapImage palette;
   public int[] primary;
   public int[] secondary;
   public byte[] bytes;
   public volatile boolean dirty;

   /**
    * Arguments run primary, secondary, width, bytes, height, palette, which is not the field
    * order.
    */
   public IndexedImage(int[] primary, int[] secondary, int width, byte[] bytes, int height, BitmapImage palette) {
      this.width = width;
      this.height = height;
      this.palette = palette;
      this.primary = primary;
      this.secondary = secondary;
      this.bytes = bytes;
   }
}
