/*
 * A three-argument measure lambda that measures its child with the incoming constraints and
 * reports the child's real size. During lookahead it instead reports a size of zero by zero when
 * the predicate rejects the current state value. The child is placed through a RenderStateInvoker.
 */
package unnamed;

public final class ViewRangeQuery extends LambdaBase implements ContentFn3 {
    public final Command predicate;
    public final StateSource stateSource;

    public ViewRangeQuery(Command command, StateSource stateSource) {
        super(3);
        this.predicate = command;
        this.stateSource = stateSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long j;
        MeasureScope layoutScope = (MeasureScope) obj;
        Measurable measurable = (Measurable) obj2;
        long j2 = ((Constraints) obj3).value;
        SizedLayoutNode layoutBox = measurable.measure(j2);
        if (layoutScope.isLookingAhead()) {
            Object value = stateSource.state.getValue();
            boolean booleanValue = ((Boolean) predicate.invoke(value)).booleanValue();
            if (!booleanValue) {
                j = 0;
            } else {
                // Packs width into the high 32 bits and height into the low 32; for example, 100
                // by 40 packs to 100 << 32 | 40 and unpacks below back to 100 and 40.
                j = ((long) layoutBox.width << 32) | (layoutBox.height & 4294967295L);
            }
        } else {
            j = ((long) layoutBox.width << 32) | (layoutBox.height & 4294967295L);
        }
        int i = (int) (j >> 32);
        int i2 = (int) (j & 4294967295L);
        RenderStateInvoker renderStateInvoker = new RenderStateInvoker(layoutBox, (byte) 0);
        return layoutScope.layout(i, i2, EmptyAlignments.empty, renderStateInvoker);
    }
}
