package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An annotated text made from one list of ranges (as the builder keeps them): character styles
 * (SpanStyle items), paragraph styles (ParagraphStyleConfig items) and other annotations are sorted
 * into their own lists; spans keeps them all, in the order given.
 */
public final class CharSequenceValue extends AnnotatedString {
    public final List<SpanRecord> spans;

    public CharSequenceValue(String text, List ranges) {
        this(text, records(ranges));
    }

    private CharSequenceValue(String text, ArrayList<SpanRecord> spans) {
        super(text, only(spans, SpanStyle.class), only(spans, ParagraphStyleConfig.class), others(spans));
        this.spans = spans;
    }

    /** text itself where it is one already, else its ranges in one list: span styles, paragraph styles, annotations. */
    public static CharSequenceValue of(AnnotatedText text) {
        if (text instanceof CharSequenceValue) {
            return (CharSequenceValue) text;
        }
        ArrayList ranges = new ArrayList(text.spanStyles);
        ranges.addAll(text.paragraphStyles);
        ranges.addAll(text.annotations);
        return new CharSequenceValue(text.text, ranges);
    }

    private static ArrayList<SpanRecord> records(List ranges) {
        ArrayList<SpanRecord> out = new ArrayList<>(ranges.size());
        for (int i = 0; i < ranges.size(); i++) {
            out.add(SpanRecord.of((Timestamp) ranges.get(i)));
        }
        return out;
    }

    private static List only(List<SpanRecord> spans, Class type) {
        ArrayList out = new ArrayList();
        for (int i = 0; i < spans.size(); i++) {
            if (type.isInstance(spans.get(i).item)) {
                out.add(spans.get(i));
            }
        }
        return out.isEmpty() ? Collections.EMPTY_LIST : out;
    }

    private static List others(List<SpanRecord> spans) {
        ArrayList out = new ArrayList();
        for (int i = 0; i < spans.size(); i++) {
            Object item = spans.get(i).item;
            if (!(item instanceof SpanStyle) && !(item instanceof ParagraphStyleConfig)) {
                out.add(spans.get(i));
            }
        }
        return out.isEmpty() ? Collections.EMPTY_LIST : out;
    }
}
