/*
 * Two-argument function that passes an ExtremeValueInput, a flag, the stored shifters and a Float
 * to ComposeUiUtils.findExtremeValue, then boxes the float it returns. Mode 0 passes false as the
 * flag; any other mode passes true.
 */
package unnamed;

public final class FloatLayoutFunction implements ComposableLambda2 {
    public final byte mode;
    public final FloatPairShifter[] shifters;

    public FloatLayoutFunction(FloatPairShifter[] shifters, byte mode) {
        this.mode = mode;
        this.shifters = shifters;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ExtremeValueInput input = (ExtremeValueInput) obj;
                // obj2 must be a non-null Float; unboxing null throws.
                return Float.valueOf(ComposeUiUtils.findExtremeValue(input, false, this.shifters, ((Float) obj2).floatValue()));
            default:
                ExtremeValueInput input2 = (ExtremeValueInput) obj;
                return Float.valueOf(ComposeUiUtils.findExtremeValue(input2, true, this.shifters, ((Float) obj2).floatValue()));
        }
    }
}
