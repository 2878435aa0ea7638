package unnamed;

/**
 * Composable lambdas under the short names some screens use; see ComposableLambdas.
 */
public abstract class k4 {
    public static final RestartableLambda F(int key, ComposableBlock block, Composer composer) {
        return ComposableLambdas.rememberComposableLambda(key, block, composer);
    }
}
