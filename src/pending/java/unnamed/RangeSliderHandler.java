/*
 * Handles three slider events for one RangeState, chosen by kind. It can set both ends from a
 * packed pair, move the value, or end a drag by resetting the fraction and releasing the drag
 * state.
 */
package unnamed;

public final class RangeSliderHandler implements ComposableLambda0 {

    public final byte kind;
    public final RangeState owner;

    public RangeSliderHandler(RangeState state, byte kind) {
        this.kind = kind;
        this.owner = state;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                PackedRange packedRange = (PackedRange) p1;
                // The high 32 bits become low and the low 32 bits become high; packed (3L << 32) |
                // 7 sets low to 3 and high to 7.
                owner.low.setInt((int) (packedRange.packed >> 32));
                owner.high.setInt((int) (packedRange.packed & 4294967295L));
                return Unit.INSTANCE;
            }
            case 1: {
                float newValue = ((Float) p1).floatValue();
                FloatRange range = owner.range;
                MutableFloatStateImpl state = owner.current;
                // The value is first clamped into range.min..range.degeneracy.
                float coerced = IntRangeFactory.coerceIn(newValue, range.min, range.degeneracy);
                int steps = owner.steps;
                float currentValue;
                if (steps > 0) {
                    // Snap to the nearest of the evenly spaced step positions.
                    float snapped = Float.MAX_VALUE;
                    currentValue = coerced;
                    int step = 0;
                    // There are steps + 2 positions, lerped at fractions step / (steps + 1). With
                    // range 0..10 and steps 4 they are 0, 2, 4, 6, 8 and 10, so 4.9 snaps to 4. On
                    // a tie the <= lets the higher position win, so 5 snaps to 6.
                    int total = steps + 1;
                    if (total >= 0) {
                        for (; ; step++) {
                            float candidate = AppHelpers.lerp(range.min, range.degeneracy, ((float) step) / ((float) total));
                            float diff = candidate - coerced;
                            if (Math.abs(diff) <= snapped) {
                                snapped = Math.abs(diff);
                                currentValue = candidate;
                            }
                            if (step == total) {
                                break;
                            }
                        }
                    }
                    coerced = currentValue;
                }

                // Only a real change is reported. onChange receives the new value when it is set;
                // otherwise the owner stores the value itself. The Boolean result says whether the
                // value changed.
                boolean changed = coerced != state.getFloat();
                if (changed) {
                    if (coerced != state.getFloat()) {
                        Command onChange = owner.onChange;
                        if (onChange != null) {
                            onChange.invoke(Float.valueOf(coerced));
                        } else {
                            owner.setValue(coerced);
                        }
                    }
                    changed = true;
                }
                return changed;
            }
            default: {
                Selection selection = (Selection) p1;
                owner.setFraction(0.0f);
                owner.dragState.release();
                return Unit.INSTANCE;
            }
        }
    }
}
