package unnamed;

/**
 * Suspending helpers under the names some compiled callers use; see CoroutineBuilders.
 */
public final class CoroutineFunctions {
    private CoroutineFunctions() {
    }

    public static Object delay(long timeMillis, kotlin.coroutines.Continuation<?> continuation) {
        return CoroutineBuilders.delay(timeMillis, continuation);
    }

    public static Object coroutineScope(ComposeFunction block, kotlin.coroutines.Continuation<?> continuation) {
        return CoroutineBuilders.coroutineScope(block, continuation);
    }
}
