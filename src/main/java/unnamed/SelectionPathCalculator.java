/*
 * Splits the length startOffset into endOffset near-equal slices and, given a slice index, passes
 * that slice's bounds to the stored callback. When kind is 1 it calls a three-argument function
 * with the index and both bounds; any other kind calls a two-argument one with just the bounds.
 */
package unnamed;

import android.graphics.Path;

public final class SelectionPathCalculator implements ComposableLambda0 {
    public final byte kind;
    public final Object target;
    public final int startOffset;
    public final int endOffset;

    public SelectionPathCalculator(byte kind, int startOffset, int endOffset, Object target) {
        this.kind = kind;
        this.target = target;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object p0) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        int endOffset = this.endOffset;
        int startOffset = this.startOffset;
        Object target = this.target;
        switch (kind) {
            case 1:
                ThreeArgFunction highlighter = (ThreeArgFunction) target;
                Integer index = (Integer) p0;
                int layoutIndex = index.intValue();
                // Slice i runs from startOffset*i/endOffset to startOffset*(i+1)/endOffset,
                // truncated by integer division: 10 split into 3 gives 0-3, 3-6 and 6-10, each end
                // being the next start. An endOffset of 0 throws ArithmeticException.
                int viewportWidth = (startOffset * layoutIndex) / endOffset;
                int viewportStart = ((layoutIndex + 1) * startOffset) / endOffset;
                highlighter.invoke(index, viewportWidth, viewportStart);
                return result;

            default:
                ComposeFunction highlighterBinary = (ComposeFunction) target;
                int idx = ((Integer) p0).intValue();
                int arg1 = (startOffset * idx) / endOffset;
                int arg2 = ((idx + 1) * startOffset) / endOffset;
                highlighterBinary.invoke(arg1, arg2);
                return result;
        }
    }
}
