package unnamed;

import android.graphics.Path;

/**
 * SelectionPathCalculator's kind 0, moved here unchanged: the selection path of a text layout, which
 * nothing in the program makes (AppHelpers makes kinds 1 and 2, the chunk slicers). It waits on the
 * paragraph classes of another version (AndroidPath, ParagraphInfo, AndroidParagraph, TextLayout,
 * ArgumentErrors); until it moves back, kind 0 takes SelectionPathCalculator's default.
 */
public final class SelectionPathCalculatorRest {

    private SelectionPathCalculatorRest() {
    }

    public static Object invoke(byte kind, Object target, int startOffset, int endOffset, Object p0, Unit result) {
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
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
