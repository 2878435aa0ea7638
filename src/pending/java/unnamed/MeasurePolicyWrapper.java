/*
 * Named measure policy over a shared SlotLayoutState. It first copies the current layout
 * direction, density and font scale into the state's scope. It then runs the stored measure block
 * in either the main scope or the lookahead scope, and wraps the result with the slot index the
 * block reached.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicyWrapper extends NamedMeasureBlock {
    public final SlotLayoutState state;
    public final ComposeFunction measureBlock;

    public MeasurePolicyWrapper(SlotLayoutState state, ComposeFunction measureBlock, String str) {
        super(str);
        this.state = state;
        this.measureBlock = measureBlock;
    }

    @Override
    public final ResourceSource measure(MeasureScope measure, List measurables, long constraints) {
        SlotLayoutState state = this.state;
        SlotScope scope = state.scope;
        // The scope is updated before the block runs, so the block reads this pass's values.
        scope.layoutDirection = measure.getLayoutDirection();
        scope.density = measure.getDensity();
        scope.fontScale = measure.getFontScale();
        // The main scope is used during a lookahead pass or when the root has no lookahead root;
        // otherwise the lookahead scope is used. Each path resets its own counter to 0 before
        // invoking the block, so the index read afterwards counts only this call.
        if (measure.isLookingAhead() || state.root.lookaheadRoot == null) {
            state.currentIndex = 0;
            ResourceSource result = (ResourceSource) this.measureBlock.invoke(scope, new Constraints(constraints));
            int index = state.currentIndex;
            // Byte 1 tags the main-scope outcome, and byte 0 tags the lookahead outcome returned
            // below.
            return new TrackedMeasureOutcome(result, state, index, result, (byte) 1);
        }
        state.currentLookaheadIndex = 0;
        ResourceSource lookaheadResult = (ResourceSource) this.measureBlock.invoke(state.lookaheadScope, new Constraints(constraints));
        int lookaheadIndex = state.currentLookaheadIndex;
        return new TrackedMeasureOutcome(lookaheadResult, state, lookaheadIndex, lookaheadResult, (byte) 0);
    }
}
