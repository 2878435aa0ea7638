package unnamed;

import java.util.ArrayList;

/**
 * An annotated text builder (AnnotatedStringBuilder) started from a text, whose ranges callers may
 * replace with their own MutableRanges before build.
 */
public final class AnnotatedBuilder extends AnnotatedStringBuilder {
    public AnnotatedBuilder(AnnotatedText text) {
        super(CharSequenceValue.of(text));
    }

    /** The text built so far; a range left open ends at the text's end. */
    public final AnnotatedString build() {
        int length = this.text.length();
        ArrayList ranges = new ArrayList(this.spans.size());
        for (int i = 0; i < this.spans.size(); i++) {
            ranges.add(((MutableRange) this.spans.get(i)).toRange(length));
        }
        return new CharSequenceValue(this.text.toString(), ranges);
    }
}
