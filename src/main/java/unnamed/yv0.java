package unnamed;

/**
 * The first step of a resumed coroutine body: a failed result is thrown there (ResultUtils).
 */
public class yv0 {
    public static final void U(Object result) {
        ResultUtils.throwIfFailed(result);
    }
}
