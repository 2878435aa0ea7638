package unnamed;

/**
 * Converts positions between the local coordinate spaces of layout nodes.
 */
public interface NodeCoordinates {
  public NodeCoordinates getParentCoordinates();

  public long getSize();

  /** The size, width in the high 32 bits, under the name the view-interop code reads it by. */
  default long packedSize() {
    return getSize();
  }

  public boolean isAttached();

  /**
   * Maps relativeToSource from sourceCoordinates' space into this node's space.
   */
  public long localPositionOf(NodeCoordinates sourceCoordinates, long relativeToSource);

  public long windowToLocal(long relativeToWindow);

  public long localToWindow(long relativeToLocal);

  public long positionIn(NodeCoordinates ancestor, long offset);

  public long localToRoot(long relativeToLocal);

  public long rootToLocal(long relativeToRoot);

  public long fromParentPosition(long position);

  /**
   * Bounds of this node expressed in ancestor's space.
   */
  public Bounds2 boundsIn(NodeCoordinates ancestor, boolean clipBounds);

  public void transform(float[] matrix);

  public void transformFrom(NodeCoordinates sourceCoordinates, float[] matrix);
}
