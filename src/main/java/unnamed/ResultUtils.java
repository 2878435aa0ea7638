package unnamed;

/**
 * The result passed to resumeWith is the value itself or a failure. Failures are Kotlin's own, so a
 * failure sent from the Java side is thrown by a resumed Kotlin function and the other way round.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    public static Throwable exceptionOf(Object result) {
        return exceptionOrNull(result);
    }

    /**
     * The result a finished job's state stands for: its failure, or its value.
     */
    public static Object fromState(Object state) {
        if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            return createFailure(((kotlinx.coroutines.CompletedExceptionally) state).cause);
        }
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }

    public static void throwIfFailed(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
