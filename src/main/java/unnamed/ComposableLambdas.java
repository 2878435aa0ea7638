package unnamed;

/**
 * Composable lambdas: a block with its own restart group, so it can run again on its own.
 */
public abstract class ComposableLambdas {
    /**
     * The lambda of this call site, remembered across passes and given the current block.
     */
    public static final RestartableLambda rememberComposableLambda(int key, ComposableBlock block, Composer composer) {
        Object remembered = composer.rememberedValue();
        RestartableLambda lambda;
        if (remembered == Composer.EMPTY) {
            lambda = new RestartableLambda(key, true, block);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (RestartableLambda) remembered;
        }
        lambda.update(block);
        return lambda;
    }

    public static final RestartableLambda composableLambda(int key, ComposableBlock block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static final RestartableLambda rememberLambda(int key, ComposableBlock block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static final RestartableLambda emitNode(int key, ComposableBlock block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    /**
     * A lambda made outside any composition, as for content kept in a static field.
     */
    public static final RestartableLambda composableLambdaInstance(int key, boolean tracked, ComposableBlock block) {
        return new RestartableLambda(key, tracked, block);
    }
}
