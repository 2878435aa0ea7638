/*
 * A function reference that builds a new wm1 from a long id and the previous wm1. It is shared as
 * the single CREATE_SEGMENT instance, which carries vm1 and the createSegment signature as
 * metadata.
 */
package unnamed;

public final class SegmentCreatorReference extends ab0 implements pa0 {
    public static final SegmentCreatorReference CREATE_SEGMENT = new SegmentCreatorReference(2, vm1.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        long id = ((Number) obj).longValue();
        wm1 previous = (wm1) obj2;
        int ignored = vm1.a;
        return new wm1(id, previous, 0);
    }

    public SegmentCreatorReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
