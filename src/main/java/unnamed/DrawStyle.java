package unnamed;

/**
 * How a shape is painted: filled (DefaultLayout) or outlined (StrokeStyle). Painting code tells the two
 * apart by type.
 */
public abstract class DrawStyle {
}
