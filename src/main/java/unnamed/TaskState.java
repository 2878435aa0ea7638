package unnamed;

/**
 * The state a SuspendDelegate saves in its DelegatingContinuation between suspensions; only the
 * delegate reads it back.
 */
public interface TaskState {
}
