package unnamed;

import android.graphics.Path;

/**
 * The kind byte picks path building (0) or one of two slice calculations (1 and default). target
 * is cast to a different type per kind.
 */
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
            case 0:
                AndroidPath path2 = (AndroidPath) target;
                ParagraphInfo layoutResult = (ParagraphInfo) p0;
                AndroidParagraph textState = layoutResult.a;
                // Both offsets are mapped before the range check, so the check applies to the
                // mapped values.
                int start = layoutResult.d(startOffset);
                int end = layoutResult.d(endOffset);

                CharSequence textContent = textState.e;
                // Requires 0 <= start <= end <= text length. For example, with length 10, start 3
                // and end 12 fails.
                if (start < 0 || start > end || end > textContent.length()) {
                    int contentLength = textContent.length();
                    ArgumentErrors.fail(StringUtils.startBuilder("start(", start, ") or end(", end, ") is out of range [0..")
                            .append(contentLength).append("], or start > end!").toString());
                }

                Path selectionPath = new Path();
                TextLayout textLayout = textState.d;
                textLayout.f.getSelectionPath(start, end, selectionPath);

                // Shifts the path on the y axis, and only when the shift is non-zero and the path
                // has content.
                int textOffsetX = textLayout.h;
                if (textOffsetX != 0 && !selectionPath.isEmpty()) {
                    selectionPath.offset(0.0f, textOffsetX);
                }

                AndroidPath translatedPath = new AndroidPath(selectionPath);
                float textY = layoutResult.f;
                // For textY 12.5f, the low word is 0x41480000. x is 0.0f, so the high word is 0.
                int y = Float.floatToRawIntBits(textY);
                int x = Float.floatToRawIntBits(0.0f);

                // Packed offset: x in the high 32 bits, y in the low 32 bits
                long translationOffset = ((long) x << 32) | (y & 0xFFFFFFFFL);
                translatedPath.i(translationOffset);

                AndroidPath.a(path2, translatedPath);
                return result;

            case 1:
                ThreeArgFunction highlighter = (ThreeArgFunction) target;
                Integer index = (Integer) p0;
                int layoutIndex = index.intValue();
                // Slice i of a total of startOffset split into endOffset parts runs from total*i/n
                // to total*(i+1)/n. For example, total 100, n 3 and i 1 gives 33 to 66. Slices are
                // contiguous, n of 0 throws ArithmeticException, and large products can overflow
                // int.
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
