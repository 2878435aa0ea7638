package unnamed;

/**
 * The colours of a text field, in the order textFieldColors takes them: the text with and without
 * focus, the border with and without focus, the cursor, and the label with and without focus.
 */
public final class TextFieldColors {
    public final long focusedText;
    public final long unfocusedText;
    public final long focusedBorder;
    public final long unfocusedBorder;
    public final long cursor;
    public final long focusedLabel;
    public final long unfocusedLabel;

    public TextFieldColors(long focusedText, long unfocusedText, long focusedBorder, long unfocusedBorder, long cursor,
            long focusedLabel, long unfocusedLabel) {
        this.focusedText = focusedText;
        this.unfocusedText = unfocusedText;
        this.focusedBorder = focusedBorder;
        this.unfocusedBorder = unfocusedBorder;
        this.cursor = cursor;
        this.focusedLabel = focusedLabel;
        this.unfocusedLabel = unfocusedLabel;
    }

    public final long text(boolean focused) {
        return focused ? this.focusedText : this.unfocusedText;
    }

    public final long border(boolean focused) {
        return focused ? this.focusedBorder : this.unfocusedBorder;
    }

    public final long label(boolean focused) {
        return focused ? this.focusedLabel : this.unfocusedLabel;
    }
}
