/*
 * Commits a string into an EditBuffer, overwriting the active composition or else the selection,
 * then collapses the selection to a cursor placed by newCursorPosition.
 */
package unnamed;

public final class CommitTextCommand implements EditCommand {
    public final AnnotatedText text;
    public final int newCursorPosition;

    public CommitTextCommand(String str, int i) {
        this(new AnnotatedText(str), i);
    }

    @Override // unnamed.EditCommand
    public final void applyTo(EditBuffer editingBuffer) {
        int i = editingBuffer.compositionStart;
        if (i != -1) {
            editingBuffer.replace(i, editingBuffer.compositionEnd, this.text.text);
        } else {
            editingBuffer.replace(editingBuffer.selectionStart, editingBuffer.selectionEnd, this.text.text);
        }
        // The base is the selection end after the replace when the selection is collapsed,
        // otherwise -1.
        int i2 = editingBuffer.selectionStart;
        int i3 = editingBuffer.selectionEnd;
        int i4 = -1;
        if (i2 != i3) {
            i3 = -1;
        }
        if (i3 != -1) {
            i4 = i3;
        }
        int i5 = this.newCursorPosition;
        // Positive offsets count from the base minus one, others count back by the text length:
        // with base 8 and text "abc", 1 gives 8, 0 gives 5, -2 gives 3.
        int i6 = i4 + (i5 > 0 ? i5 - 1 : i5 - this.text.text.length());
        int b = editingBuffer.buffer.length();
        // Clamping to 0 through the buffer length means a base of -1 with offset 1 ends at 0.
        int cursor = Math.max(0, Math.min(i6, b));
        editingBuffer.setSelection(cursor, cursor);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitTextCommand)) {
            return false;
        }
        CommitTextCommand commitTextCommand = (CommitTextCommand) obj;
        // Only the plain string is compared, so annotation differences affect neither equality nor
        // the hash.
        if (!ComposeUtils3.objectsEqual(this.text.text, commitTextCommand.text.text)) {
            return false;
        }
        return this.newCursorPosition == commitTextCommand.newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return "CommitTextCommand(text='" + this.text.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }

    public CommitTextCommand(AnnotatedText annotatedText, int i) {
        this.text = annotatedText;
        this.newCursorPosition = i;
    }
}
