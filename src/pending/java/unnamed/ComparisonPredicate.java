/*
 * Evaluates a condition on a RangeState and returns it boxed. Variant 0 tests whether start is
 * below end; any other variant tests whether start is above 0. Equal values give false in both
 * cases.
 */
package unnamed;

public final class ComparisonPredicate implements ContentSlot3 {
    public final byte variant;
    public final RangeState rangeState;

    public ComparisonPredicate(RangeState rangeState, byte b) {
        this.variant = b;
        this.rangeState = rangeState;
    }

    @Override
    public final Object invoke() {
        byte b = this.variant;
        boolean z = false;
        RangeState rangeState = this.rangeState;
        if (b != 0) {
            if (rangeState.start.getValue() > 0.0f) {
                z = true;
            }
            return Boolean.valueOf(z);
        } else if (rangeState.start.getValue() < rangeState.end.getValue()) {
            return true;
        } else {
            return Boolean.valueOf(z);
        }
    }
}
