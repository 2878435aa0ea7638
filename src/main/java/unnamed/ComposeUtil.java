package unnamed;

/**
 * Composable lambdas under the name some screens use; see ComposableLambdas.
 */
public abstract class ComposeUtil {
    public static final RestartableLambda block(int key, ComposableBlock content, Composer composer) {
        return ComposableLambdas.rememberComposableLambda(key, content, composer);
    }
}
