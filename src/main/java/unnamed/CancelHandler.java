package unnamed;

/**
 * Called once when the continuation it is installed on is cancelled.
 */
public interface CancelHandler {
    void onCancel(Throwable cause);
}
