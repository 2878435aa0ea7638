package unnamed;

/**
 * A continuation that knows the continuation that called it, so a chain of suspended calls can be
 * walked.
 */
public interface CoroutineFrame {
    CoroutineFrame getCallerFrame();
}
