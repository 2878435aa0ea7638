package unnamed;

/**
 * Something running that can be told to stop.
 */
public interface Cancellable {
    void cancel();
}
