package unnamed;

/**
 * A press (UiAction) that declares no members of its own.
 */
public final class NoOpAction implements UiAction {}
