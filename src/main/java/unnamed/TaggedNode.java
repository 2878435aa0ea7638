/*
 * A continuation-backed node that carries a small tag, stored as a byte and returned by getTag.
 * Its text form depends on whether a completion is set.
 */
package unnamed;

public abstract class TaggedNode extends ContinuationBase implements Tagged {
    public final byte tag;

    public TaggedNode(int tag, Continuation continuation) {
        super(continuation);
        // The cast keeps only the low eight bits, so tags above 127 read back negative. For
        // example, 200 becomes -56.
        this.tag = (byte) tag;
    }

    /**
     * For the Kotlin files, whose lambdas get a Kotlin continuation as completion.
     */
    public TaggedNode(int tag, kotlin.coroutines.Continuation<?> continuation) {
        this(tag, ContinuationAdapter.of(continuation));
    }

    @Override
    public final int getTag() {
        return this.tag;
    }

    @Override
    public final String toString() {
        // With no completion, the node renders as a lambda through Kotlin reflection. Otherwise it
        // uses the base toString.
        if (this.completion == null) {
            return kotlin.jvm.internal.Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
