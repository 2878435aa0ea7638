/*
 * Measure callback that shrinks text until every word fits on a line. Each pass compares the
 * widest word with the available width and looks for overflow or breaks inside words. Two float
 * states hold the scale. scale is a step factor that drops by 0.05 while breaks stay bad.
 * baseScale is the applied value: factor times width ratio, clamped to 0.3..1. When baseScale
 * changes, visibleState turns false, and it returns to true once a pass leaves baseScale
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class TextFitter implements Command {
    public final String text;
    public final StateHolder visibleState;
    public final StateHolder lastWidth;
    public final FloatState scale;
    public final LayoutCache measurer;
    public final Style textStyle;
    public final FloatState baseScale;

    public TextFitter(String str, StateHolder snapshotStateList, StateHolder snapshotStateList2, FloatState animatable, LayoutCache textMeasurer,
            Style textStyle, FloatState animatable2) {
        this.text = str;
        this.visibleState = snapshotStateList;
        this.lastWidth = snapshotStateList2;
        this.scale = animatable;
        this.measurer = textMeasurer;
        this.textStyle = textStyle;
        this.baseScale = animatable2;
    }

    @Override
    public final Object invoke(Object obj) {
        MeasureParams measureParams = (MeasureParams) obj;
        TextLayoutResult textLayoutResult = measureParams.layoutResult;
        int h = ResourceKey.maxWidth(measureParams.layoutInput.constraints);
        StateHolder snapshotStateList = this.visibleState;
        Unit unit = Unit.INSTANCE;
        // With an unbounded or non-positive max width there is nothing to fit against, so the text
        // is shown as is.
        if (h == Integer.MAX_VALUE || h <= 0) {
            snapshotStateList.setValue(Boolean.TRUE);
            return unit;
        }
        FloatState animatable = this.scale;
        // A new width restarts shrinking from factor 1.0 and records the width for comparison on
        // the next pass.
        if (h != ((Number) this.lastWidth.getValue()).intValue()) {
            animatable.setFloatValue(1.0f);
            this.lastWidth.setValue(Integer.valueOf(h));
        }
        // Each word split at space, newline or no-break space must fit on one line by itself.
        Iterable splitIntoWords = StringKt.split(this.text, new char[]{' ', '\n', '\u00a0'});
        ArrayList arrayList = new ArrayList();
        Iterator it = splitIntoWords.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Split each word after every hyphen, keeping the hyphen on the left part.
            ArrayList arrayList2 = new ArrayList();
            int length = str.length();
            int start = 0;
            for (int i = 0; i < length; i++) {
                if (str.charAt(i) == '-') {
                    int end = i + 1;
                    arrayList2.add(str.substring(start, end));
                    start = end;
                }
            }
            // The text after the last hyphen is added only if non-empty: "state-of-art" gives
            // "state-", "of-", "art", while "pre-" gives just "pre-".
            if (start < str.length()) {
                arrayList2.add(str.substring(start));
            }
            Sorts.addAll(arrayList, arrayList2);
        }
        ArrayList parts = new ArrayList();
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object part = arrayList.get(index);
            index++;
            // Empty parts, which come from adjacent separators, are dropped before measuring.
            if (((String) part).length() > 0) {
                parts.add(part);
            }
        }
        Integer valueOf = null;
        Iterator it3 = parts.iterator();
        if (it3.hasNext()) {
            Object next = it3.next();
            LayoutCache textMeasurer2 = this.measurer;
            Style textStyle = this.textStyle;
            // Each part is laid out alone with the text style, and the high 32 bits of the layout
            // size are taken as its width.
            int i4 = (int) (LayoutCache.createLayout(textMeasurer2, (String) next, textStyle, null, 1012).size >> 32);
            valueOf = Integer.valueOf(i4);
            while (it3.hasNext()) {
                int i5 = (int) (LayoutCache.createLayout(textMeasurer2, (String) it3.next(), textStyle, null, 1012).size >> 32);
                Integer valueOf2 = Integer.valueOf(i5);
                if (valueOf.compareTo(valueOf2) < 0) {
                    valueOf = valueOf2;
                }
            }
        }
        int widest = valueOf != null ? valueOf.intValue() : 0;
        // A width of 200 with a widest part of 250 gives a ratio of 200*0.97/250 = 0.776, leaving
        // a 3% margin. The ratio is 1 when every part fits.
        float ratio = widest > h ? (h * 0.97f) / widest : 1.0f;

        // A line break inside a word (not at whitespace or after a hyphen) also counts as not fitting.
        boolean z5;
        if (measureParams.hasVisualOverflow()) {
            z5 = true;
        } else {
            z5 = false;
            // The range covers every line except the last, because the last line end is the end of
            // the text; a single line gives an empty range.
            IntRange lines = RangeUtils.until(0, textLayoutResult.lineCount - 1);
            if (!(lines instanceof Collection) || !((Collection) lines).isEmpty()) {
                Iterator lineIterator = lines.iterator();
                while (true) {
                    IntProgressionIterator progression = (IntProgressionIterator) lineIterator;
                    if (!progression.hasNext) {
                        break;
                    }
                    int c = textLayoutResult.getLineEnd(progression.nextInt(), false);
                    // Only line ends strictly inside the text are tested, which keeps both c-1 and
                    // c valid indexes.
                    if (1 <= c && c < this.text.length()) {
                        int i6 = c - 1;
                        if (!TextFieldKt.isWhitespace(this.text.charAt(i6))
                                && !TextFieldKt.isWhitespace(this.text.charAt(c))
                                && this.text.charAt(i6) != '-') {
                            z5 = true;
                            break;
                        }
                    }
                }
            }
        }

        float coerced = BoardUtils2.coerceInFloat(animatable.getFloatValue() * ratio, 0.3f, 1.0f);
        FloatState animatable3 = this.baseScale;
        // The factor shrinks only when baseScale already equals the current value, the factor is
        // above 0.5, and the break is bad. For example, with factor 1.0 and ratio 0.776, the value
        // 0.776 matches, so the factor becomes 0.95 and the new value is 0.7372.
        if (coerced == animatable3.getFloatValue() && animatable.getFloatValue() > 0.5f && z5) {
            float g = animatable.getFloatValue() - 0.05f;
            animatable.setFloatValue(g);
        }
        float coerceInFloat = BoardUtils2.coerceInFloat(animatable.getFloatValue() * ratio, 0.3f, 1.0f);
        // A change larger than 0.001 is stored and hides the text. A smaller difference counts as
        // settled, so float rounding cannot keep the text hidden.
        if (Math.abs(coerceInFloat - animatable3.getFloatValue()) > 0.001f) {
            animatable3.setFloatValue(coerceInFloat);
            snapshotStateList.setValue(Boolean.FALSE);
            return unit;
        } else {
            snapshotStateList.setValue(Boolean.TRUE);
            return unit;
        }
    }
}
