package unnamed;

/**
 * An Action that declares no members of its own.
 */
public final class NoOpAction implements Action {}
