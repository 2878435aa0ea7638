package unnamed;

/**
 * Common base of the drawing-side node interfaces (Painter, FrameTimeListener, MarkerShape); each
 * declares its own calls, none is made through this type.
 */
public interface Drawable2 {
}
