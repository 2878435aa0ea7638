/*
 * Coroutine base that keeps a priority as a byte and reports it through getPriority. Either a
 * native or a Kotlin continuation can serve as its completion; the Kotlin one is adapted to the
 * native type.
 */
package unnamed;

public abstract class BaseCoroutine extends SubscriptionBase implements PriorityHolder {
    public final byte priority;

    public BaseCoroutine(int priority, Continuation completion) {
        super(completion);
        // The narrowing cast keeps only the low eight bits, so 300 becomes 44 and 200 becomes -56,
        // and getPriority returns that signed value.
        this.priority = (byte) priority;
    }

    /**
     * For the Kotlin files, whose lambdas get a Kotlin continuation as completion.
     */
    public BaseCoroutine(int priority, kotlin.coroutines.Continuation<?> completion) {
        this(priority, ContinuationAdapter.of(completion));
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final String toString() {
        // With no completion, the object renders in lambda form through Kotlin's reflection helper
        // instead of the inherited text.
        if (this.completion == null) {
            return kotlin.jvm.internal.Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
