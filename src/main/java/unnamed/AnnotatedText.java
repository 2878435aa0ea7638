/*
 * Holds a string with three lists of ranges and acts as a CharSequence over the plain string.
 * subSequence builds a new instance whose range lists pass through cut, which clips each Timestamp
 * to the part and shifts it so offsets count from the part's start. Equality and hash cover the
 * string and all three lists, while toString gives only the string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Text with styles over parts of it: character styles (SpanStyle) and paragraph styles
 * (ParagraphStyleConfig), each as a Timestamp; other annotations (links, tags) in annotations.
 */
public class AnnotatedText implements CharSequence {
    public final String text;
    public final List spanStyles;
    public final List paragraphStyles;
    public final List annotations;

    public AnnotatedText(String text, List spanStyles, List paragraphStyles, List annotations) {
        this.text = text;
        this.spanStyles = spanStyles;
        this.paragraphStyles = paragraphStyles;
        this.annotations = annotations;
    }

    public AnnotatedText(String text) {
        this(text, Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST);
    }

    @Override
    public final int length() {
        return this.text.length();
    }

    @Override
    public final char charAt(int index) {
        return this.text.charAt(index);
    }

    /** The part from start to end, with the styles that reach into it cut to fit. */
    @Override
    public final AnnotatedText subSequence(int start, int end) {
        // A request for the whole text returns this same instance rather than a copy.
        if (start == 0 && end == this.text.length()) {
            return this;
        }
        return new AnnotatedText(this.text.substring(start, end), cut(this.spanStyles, start, end),
                cut(this.paragraphStyles, start, end), cut(this.annotations, start, end));
    }

    private static List cut(List ranges, int start, int end) {
        // An empty list comes back as it is, with no new list made.
        if (ranges.isEmpty()) {
            return ranges;
        }
        ArrayList out = new ArrayList();
        for (int i = 0; i < ranges.size(); i++) {
            Timestamp r = (Timestamp) ranges.get(i);
            // A range wholly outside the part gives s >= e and is dropped, unless it is collapsed
            // and inside.
            int s = Math.max(r.start, start);
            int e = Math.min(r.end, end);
            // A collapsed range stays only where it lies inside the part.
            if (s < e || r.start == r.end && r.start >= start && r.start <= end) {
                // For example, range 2..8 cut to part 5..10 gives s=5, e=8, stored as 0..3; a
                // collapsed 6..6 gives s=e=6, stored as 1..1.
                out.add(new Timestamp(s - start, Math.max(s, e) - start, r.item, r.tag));
            }
        }
        return out;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnotatedText)) {
            return false;
        }
        AnnotatedText that = (AnnotatedText) other;
        return this.text.equals(that.text) && this.spanStyles.equals(that.spanStyles)
                && this.paragraphStyles.equals(that.paragraphStyles) && this.annotations.equals(that.annotations);
    }

    @Override
    public final int hashCode() {
        // Mixes the four fields by multiplying by 31, over the same fields equals compares.
        return ((this.text.hashCode() * 31 + this.spanStyles.hashCode()) * 31 + this.paragraphStyles.hashCode()) * 31
                + this.annotations.hashCode();
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
