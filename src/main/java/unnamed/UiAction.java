package unnamed;

/**
 * An interaction posted to an interaction source (SharedFlowHolder) for the indication and other
 * readers: a press (NoOpAction), its release (ReleaseAction) or its cancel (CancelAction).
 */
public interface UiAction {
}
