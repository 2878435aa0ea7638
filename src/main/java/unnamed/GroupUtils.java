package unnamed;

/**
 * GameUtil2 under the name most of its callers use (the same tile and shade helpers stand under
 * both names). failure makes the failed result a continuation resumes with: Kotlin's, so either
 * side can rethrow it (ResultUtils).
 */
public abstract class GroupUtils extends GameUtil2 {
    public static Object failure(Throwable exception) {
        return ResultUtils.createFailure(exception);
    }

    public static long textRange(int start, int end) {
        return TextRange.pack(start, end);
    }
}
