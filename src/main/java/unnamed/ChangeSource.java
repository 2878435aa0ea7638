package unnamed;

/**
 * One of the two sources a pair listener is told about together; the listener only receives it.
 */
public interface ChangeSource {
}
