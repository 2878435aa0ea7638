package unnamed;

/**
 * A popup position provider as a caching provider holds its delegate: measure gives the popup's
 * position from the anchor bounds, window size, direction and popup size.
 */
public interface PositionCalculator extends PositionProvider {
}
