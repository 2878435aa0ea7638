package unnamed;

/**
 * launch under the name some compiled callers use; see CoroutineBuilders.launch.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static ExceptionHandlerJob launch(CoroutineScope scope, CoroutineContext context, ComposeFunction block, int defaults) {
        return CoroutineBuilders.launch(scope, context, block, defaults);
    }
}
