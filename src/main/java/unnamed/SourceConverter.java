package unnamed;

/**
 * The converter a wrapped source kind holds; nothing is asked of it beyond being held.
 */
public interface SourceConverter {
}
