package unnamed;

/**
 * The coroutine markers under the short name some compiled code uses; see CoroutineSingletons.
 */
public final class j10 {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private j10() {
    }
}
