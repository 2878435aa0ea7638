package unnamed;

/**
 * What a disposable effect returns: how to undo it when it leaves the composition or its keys
 * change.
 */
public interface DisposableResult {
    void dispose();
}
