package unnamed;

/**
 * Adds no members; a narrower type over KeyEventMatcher's defaults.
 */
public interface SingleKeyMatcher extends KeyEventMatcher {
}
