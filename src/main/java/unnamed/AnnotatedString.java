package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Annotated text (see AnnotatedText) under the name the text composables and link layouts use.
 */
public class AnnotatedString extends AnnotatedText {
    public AnnotatedString(String text, List spanStyles, List paragraphStyles, List annotations) {
        super(text, spanStyles, paragraphStyles, annotations);
    }

    public AnnotatedString(String text) {
        this(text, Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST);
    }

    /**
     * This text with each annotation range (a Timestamp) replaced by what transform makes of it;
     * text and styles stay.
     */
    public final AnnotatedString withLinks(Command transform) {
        List annotations = this.annotations;
        if (annotations.isEmpty()) {
            return this;
        }
        ArrayList mapped = new ArrayList(annotations.size());
        for (int i = 0; i < annotations.size(); i++) {
            mapped.add(transform.invoke(annotations.get(i)));
        }
        return new AnnotatedString(this.text, this.spanStyles, this.paragraphStyles, mapped);
    }

    /**
     * The link annotations (items that are StyleSource) of the part from 0 to end, in text order.
     */
    public final List spansFor(int end) {
        ArrayList links = new ArrayList();
        for (int i = 0; i < this.annotations.size(); i++) {
            Timestamp range = (Timestamp) this.annotations.get(i);
            if (range.item instanceof StyleSource && range.start <= end && (range.start < end || range.start == range.end)) {
                links.add(range);
            }
        }
        return links;
    }
}
