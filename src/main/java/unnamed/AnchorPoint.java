package unnamed;

/**
 * A start or end anchor a tracked item keeps; the item only holds it.
 */
public interface AnchorPoint {
}
