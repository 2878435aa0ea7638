package unnamed;

/**
 * The radius of one corner of a shape, worked out in pixels for the shape's packed size.
 */
public interface CornerSize {
    float toPx(long shapeSize, Density density);
}
