/*
 * Holds two BufferHolder instances, primary and secondary, each created with the object.
 */
package unnamed;

public final class DualBuffers {
   public final BufferHolder primary = new BufferHolder();
   public final BufferHolder secondary = new BufferHolder();
}
