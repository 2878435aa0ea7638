package unnamed;

/**
 * Continuation helpers under the names some compiled callers use; see CoroutineIntrinsics.
 */
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    public static Continuation intercepted(kotlin.coroutines.Continuation<?> continuation) {
        return CoroutineIntrinsics.intercepted(continuation);
    }
}
