package unnamed;

/**
 * LambdaOps under the name Launcher's undispatched start uses for its copyable-element test.
 */
public class PredicateLambda extends LambdaOps {
    public PredicateLambda(byte mode) {
        super(mode);
    }
}
