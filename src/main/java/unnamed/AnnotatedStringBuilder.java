/*
 * Builds plain text plus a list of annotation spans, so annotated values can be joined without
 * losing their markup. Text always lands in the shared StringBuilder. Spans from an appended
 * CharSequenceValue are copied into spans with their offsets shifted by the text length at the
 * moment of the append. Spans on spanStack stay open until pop sets their end, and
 * toAnnotatedString turns every span into a range against the current length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AnnotatedStringBuilder implements Appendable {
    public final StringBuilder text;
    public final ArrayList spanStack;
    public final ArrayList spans;

    /**
     * Each span's toRange gets the text length at the time of this call, so a later call can yield
     * different ranges.
     */
    public final CharSequenceValue toAnnotatedString() {
        StringBuilder sb = this.text;
        String string = sb.toString();
        ArrayList arrayList = this.spans;
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList2.add(((OpenSpan) arrayList.get(i)).toRange(sb.length()));
        }
        return new CharSequenceValue(string, arrayList2);
    }
    
    @Override
    public final Appendable append(char c) {
        this.text.append(c);
        return this;
    }

    /**
     * A CharSequenceValue goes through appendAnnotated so that its spans are kept; any other
     * sequence adds text only.
     */
    @Override
    public final Appendable append(CharSequence csq) {
        if (csq instanceof CharSequenceValue) {
            appendAnnotated((CharSequenceValue) csq);
            return this;
        }
        this.text.append(csq);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence, int i, int i2) {
        if (charSequence instanceof CharSequenceValue) {
            CharSequenceValue annotated = (CharSequenceValue) charSequence;
            StringBuilder sb = this.text;
            int length = sb.length();
            sb.append(annotated.text, i, i2);
            List<SpanRecord> annotationsAsc = SpanUtils.spansInRange(annotated, i, i2, null);
            if (annotationsAsc != null) {
                int size = annotationsAsc.size();
                for (int i4 = 0; i4 < size; i4++) {
                    SpanRecord range = annotationsAsc.get(i4);
                    spans.add(new OpenSpan(range.start + length, range.end + length, range.item, range.tag));
                }
                return this;
            }
            return this;
        }
        this.text.append(charSequence, i, i2);
        return this;
    }

    /**
     * Offsets are rebased the same way: if the builder holds "ab", a span 0..1 of the appended
     * value is stored as 2..3.
     */
    public final void appendAnnotated(CharSequenceValue annotated) {
        StringBuilder sb = this.text;
        int length = sb.length();
        sb.append(annotated.text);
        List<SpanRecord> list = annotated.spans;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                SpanRecord rangeItem = list.get(i);
                spans.add(new OpenSpan(rangeItem.start + length, rangeItem.end + length, rangeItem.item, rangeItem.tag));
            }
        }
    }

    public AnnotatedStringBuilder() {
        StringBuilder sb = new StringBuilder(16);
        this.text = sb;
        this.spanStack = new ArrayList();
        this.spans = new ArrayList();
        new ArrayList();
    }

    public AnnotatedStringBuilder(CharSequenceValue annotated) {
        this();
        appendAnnotated(annotated);
    }

    /**
     * Closes every open span at index i and above, ending each at the current text length; i must
     * be below the stack size or Validators.fail is called.
     */
    public final void pop(int i) {
        ArrayList arrayList = this.spanStack;
        if (!(i < arrayList.size())) {
            Validators.fail(i + " should be less than " + arrayList.size());
        }
        // Pops from the top, so with a stack of size 3, pop(1) removes index 2 and then index 1.
        while (arrayList.size() - 1 >= i) {
            if (!(!arrayList.isEmpty())) {
                Validators.fail("Nothing to pop.");
            }
            ((OpenSpan) arrayList.remove(arrayList.size() - 1)).end = this.text.length();
        }
    }
}
