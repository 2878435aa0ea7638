package unnamed;

/**
 * Thrown by SelectionAdjuster.throwNoBranch for a when-branch the code rules out; it is Kotlin's
 * NoWhenBranchMatchedException under the name the helper uses.
 */
public final class NoMatchingBranchException extends kotlin.NoWhenBranchMatchedException {
}
