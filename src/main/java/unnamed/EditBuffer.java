package unnamed;

/**
 * The text of a field while an input method edits it: the characters, the selection (start may
 * equal end, a cursor) and the composing region an input method is still working on, -1 for none.
 */
public final class EditBuffer {
    public final StringBuilder buffer;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditBuffer(AnnotatedText text, long selection) {
        this.buffer = new StringBuilder(text.text);
        int length = this.buffer.length();
        // A backwards selection is kept as its lower and upper ends.
        setSelection(Math.min(TextRange.min(selection), length), Math.min(TextRange.max(selection), length));
    }

    public final int length() {
        return this.buffer.length();
    }

    public final char charAt(int index) {
        return this.buffer.charAt(index);
    }

    /** The selection as a TextRange. */
    public final long getSelection() {
        return TextRange.pack(this.selectionStart, this.selectionEnd);
    }

    public final void setSelection(int start, int end) {
        int length = this.buffer.length();
        if (start < 0 || start > length || end < 0 || end > length) {
            throw new IndexOutOfBoundsException("selection (" + start + ", " + end + ") is out of bounds [0, " + length + ']');
        }
        if (start > end) {
            throw new IllegalArgumentException("Do not set reversed range: " + start + " > " + end);
        }
        this.selectionStart = start;
        this.selectionEnd = end;
    }

    /** Marks start..end as composing; an empty region means none. */
    public final void setComposition(int start, int end) {
        int length = this.buffer.length();
        if (start < 0 || start > length || end < 0 || end > length) {
            throw new IndexOutOfBoundsException("composition (" + start + ", " + end + ") is out of bounds [0, " + length + ']');
        }
        if (start == end) {
            this.compositionStart = -1;
            this.compositionEnd = -1;
        } else {
            this.compositionStart = Math.min(start, end);
            this.compositionEnd = Math.max(start, end);
        }
    }

    /** Puts text in place of start..end, leaves the cursor after it and ends any composition. */
    public final void replace(int start, int end, String text) {
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        this.buffer.replace(min, max, text);
        int cursor = min + text.length();
        this.selectionStart = cursor;
        this.selectionEnd = cursor;
        this.compositionStart = -1;
        this.compositionEnd = -1;
    }

    /** Removes start..end; the selection and composition keep to the text around them. */
    public final void delete(int start, int end) {
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        this.buffer.delete(min, max);
        this.selectionStart = afterDelete(this.selectionStart, min, max);
        this.selectionEnd = afterDelete(this.selectionEnd, min, max);
        if (this.compositionStart != -1) {
            int cs = afterDelete(this.compositionStart, min, max);
            int ce = afterDelete(this.compositionEnd, min, max);
            this.compositionStart = cs == ce ? -1 : cs;
            this.compositionEnd = cs == ce ? -1 : ce;
        }
    }

    // An index past the deleted part moves back by its length; one inside it goes to its start.
    private static int afterDelete(int index, int start, int end) {
        if (index <= start) {
            return index;
        }
        return index >= end ? index - (end - start) : start;
    }

    @Override
    public final String toString() {
        return this.buffer.toString();
    }
}
