/*
 * Edit command that inserts composing text into an EditBuffer and then moves the cursor; equality,
 * hashing and printing use the text and the cursor offset.
 */
package unnamed;

public final class SetComposingText implements EditCommand {
    public final AnnotatedText composer;
    public final int newCursorPosition;

    public SetComposingText(String text, int newCursorPosition) {
        // The text is kept wrapped in an AnnotatedText, and only its plain text is read
        // afterwards.
        AnnotatedText cell = new AnnotatedText(text);
        this.composer = cell;
        this.newCursorPosition = newCursorPosition;
    }

    /**
     * Replaces the composing region if one exists (compositionStart is not -1), otherwise the
     * selection. Non-empty text becomes the new composing region.
     */
    @Override
    public final void applyTo(EditBuffer buffer) {
        String text = composer.text;
        if (buffer.compositionStart != -1) {
            int composingStart = buffer.compositionStart;
            buffer.replace(composingStart, buffer.compositionEnd, text);
            if (text.length() > 0) {
                buffer.setComposition(composingStart, text.length() + composingStart);
            }
        } else {
            int selectionStart = buffer.selectionStart;
            buffer.replace(selectionStart, buffer.selectionEnd, text);
            if (text.length() > 0) {
                buffer.setComposition(selectionStart, text.length() + selectionStart);
            }
        }
        // The cursor is the selection end only when the selection is collapsed; otherwise it stays
        // -1, which the clamp below lifts to at least 0.
        int start = buffer.selectionStart;
        int end = buffer.selectionEnd;
        int cursor = -1;
        if (start == end) {
            cursor = end;
        }
        int position = this.newCursorPosition;
        // A positive offset gives cursor + offset - 1, and a zero or negative one gives cursor +
        // offset - text length: with cursor 8 and text "abc", offset 1 gives 8 and offset 0 gives
        // 5. The result is then clamped to 0..buffer length.
        int target = position > 0 ? (cursor + position) - 1 : (cursor + position) - text.length();
        int coerced = Math.max(0, Math.min(target, buffer.buffer.length()));
        buffer.setSelection(coerced, coerced);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SetComposingText) && this.composer.text.equals(((SetComposingText) obj).composer.text) && this.newCursorPosition == ((SetComposingText) obj).newCursorPosition;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.composer.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return "SetComposingTextCommand(text='" + this.composer.text + "', newCursorPosition=" + this.newCursorPosition + ")";
    }
}
