/*
 * Edit command that trims text around the selection, clamping each side to the buffer: first up to
 * lengthAfterCursor chars after selectionEnd, then up to lengthBeforeCursor chars before
 * selectionStart. For example, on "abcdef" with selection 2..3, lengths 5 and 10 delete 3..6
 * (min(6, 13)) and then 0..2 (max(0, -3)), leaving "c". Two commands are equal when both lengths
 * match.
 */
package unnamed;

/**
 * Edit command that deletes a number of chars before and after the selection, the selection
 * itself left in place.
 */
public final class DeleteSurroundingCommand implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            Preconditions.failArgument("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were "
                    + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override // unnamed.EditCommand
    public final void applyTo(EditBuffer buffer) {
        // The text after the selection goes first, so the offsets before it stay valid.
        int end = buffer.selectionEnd;
        // Adding in long keeps a length near Integer.MAX_VALUE from overflowing, and the min then
        // caps the end at the buffer length.
        int afterEnd = (int) Math.min(buffer.length(), (long) end + this.lengthAfterCursor);
        if (afterEnd > end) {
            buffer.delete(end, afterEnd);
        }
        int start = buffer.selectionStart;
        // Clamped at 0, so a length longer than the text before the selection deletes only what is
        // there.
        int beforeStart = Math.max(0, start - this.lengthBeforeCursor);
        if (beforeStart < start) {
            buffer.delete(beforeStart, start);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DeleteSurroundingCommand
                && ((DeleteSurroundingCommand) obj).lengthBeforeCursor == this.lengthBeforeCursor
                && ((DeleteSurroundingCommand) obj).lengthAfterCursor == this.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + this.lengthBeforeCursor
                + ", lengthAfterCursor=" + this.lengthAfterCursor + ')';
    }
}
