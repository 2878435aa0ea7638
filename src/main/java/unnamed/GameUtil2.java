package unnamed;

/**
 * Helpers under the name these callers use. throwIfFailed is the first step of a resumed
 * coroutine body: a failed result is thrown there (ResultUtils).
 */
public abstract class GameUtil2 {
    public static void throwIfFailed(Object result) {
        ResultUtils.throwIfFailed(result);
    }

    /**
     * A text range from start to end packed in a long (TextRange).
     */
    public static long packRange(int start, int end) {
        return TextRange.pack(start, end);
    }
}
