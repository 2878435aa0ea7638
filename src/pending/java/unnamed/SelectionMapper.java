/*
 * Measure step for a layout modifier. It measures the child with the incoming constraints and
 * places the result unchanged at the origin through PlacementBlock. In a lookahead pass, the
 * reported size is the child's size only when the selector returns true for the current state
 * value; otherwise it is 0 by 0. Outside lookahead, the size is always the child's size.
 */
package unnamed;

public final class SelectionMapper
extends LambdaBase
implements ThreeArgFunction {
    public final Command selector;
    public final StateSource stateHolder;

    public SelectionMapper(Command composableLambda0, StateSource stateSource) {
        super(3);
        this.selector = composableLambda0;
        this.stateHolder = stateSource;
    }

    @Override
    public final Object invoke(Object measureScope, Object measurable, Object constraintsValue) {
        MeasureScope scope = (MeasureScope) measureScope;
        SizedLayoutNode placeable = ((Measurable) measurable).measure(((Constraints) constraintsValue).value);
        // Width and height are packed into one long, width in the high 32 bits and height in the
        // low 32 bits, and then split again below. Example: width 100 and height 40 pack as (100
        // << 32) | 40.
        long layoutSize = scope.isLookahead() ? ((Boolean) this.selector.invoke(this.stateHolder.state.getValue())).booleanValue() ? (long) placeable.width << 32 | (long) placeable.height & 0xFFFFFFFFL : 0L : (long) placeable.width << 32 | (long) placeable.height & 0xFFFFFFFFL;
        return scope.layout((int) (layoutSize >> 32), (int) (layoutSize & 0xFFFFFFFFL), EmptyMaps.INSTANCE, new PlacementBlock(placeable, (byte) 0));
    }
}
