/*
 * Two-argument function reference to SemaphoreSupport's createSegment. It builds a new segment
 * from a numeric id and the previous segment, passing 0 as the third constructor argument.
 * INSTANCE is the shared instance.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionRef implements ComposeFunction {
    public static final SemaphoreSegmentFactory INSTANCE = new SemaphoreSegmentFactory(2, SemaphoreSupport.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        long n = ((Number) o).longValue();
        SemaphoreSlots previous = (SemaphoreSlots) o1;
        int setting = SemaphoreSupport.SETTING;
        return new SemaphoreSlots(n, previous, 0);
    }
}
