/*
 * Deletes up to lengthBeforeCursor code points just before the selection start and up to
 * lengthAfterCursor code points just after the selection end of an EditBuffer, counting a high
 * surrogate followed by a low surrogate as one code point. applyTo measures both spans in chars,
 * clamped to the buffer edges, and only then deletes them.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    /**
     * The fields are set before the check, which rejects a negative length.
     */
    public DeleteSurroundingCodePointsCommand(int n, int n2) {
        this.lengthBeforeCursor = n;
        this.lengthAfterCursor = n2;
        boolean bl2 = n >= 0 && n2 >= 0;
        if (!bl2) {
            Preconditions.failArgument("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + n + " and " + n2 + " respectively.");
        }
    }

    @Override
    public final void applyTo(EditBuffer buffer) {
        // Each pass adds one code point, as 1 or 2 chars; e.g. lengthBeforeCursor 1,
        // selectionStart 5 and a surrogate pair at 3 and 4 give beforeLength 2.
        int beforeLength = 0;
        for (int i = 0; i < this.lengthBeforeCursor; i++) {
            int next = beforeLength + 1;
            int selectionStart = buffer.selectionStart;
            // Too few chars remain, so the span becomes everything before the selection start;
            // e.g. selectionStart 1 and next 1 give beforeLength 1.
            if (selectionStart <= next) {
                beforeLength = selectionStart;
                break;
            }
            char c = buffer.charAt(selectionStart - next - 1);
            char c2 = buffer.charAt(buffer.selectionStart - next);
            // a surrogate pair counts as one code point
            if (Character.isHighSurrogate(c) && Character.isLowSurrogate(c2)) {
                beforeLength += 2;
            } else {
                beforeLength = next;
            }
        }
        int afterLength = 0;
        for (int i = 0; i < this.lengthAfterCursor; i++) {
            int next = afterLength + 1;
            int selectionEnd = buffer.selectionEnd;
            StringBuilder text = buffer.buffer;
            // Once selectionEnd + next reaches the length, the span becomes all text after
            // selectionEnd.
            if (selectionEnd + next >= text.length()) {
                afterLength = text.length() - buffer.selectionEnd;
                break;
            }
            char c = buffer.charAt(buffer.selectionEnd + next - 1);
            char c3 = buffer.charAt(buffer.selectionEnd + next);
            if (Character.isHighSurrogate(c) && Character.isLowSurrogate(c3)) {
                afterLength += 2;
            } else {
                afterLength = next;
            }
        }
        // The later span is deleted first, so text before selectionStart has not shifted when the
        // second delete runs.
        int selectionEnd = buffer.selectionEnd;
        buffer.delete(selectionEnd, afterLength + selectionEnd);
        int selectionStart = buffer.selectionStart;
        buffer.delete(selectionStart - beforeLength, selectionStart);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingCodePointsCommand other = (DeleteSurroundingCodePointsCommand)object;
        if (this.lengthBeforeCursor != other.lengthBeforeCursor) {
            return false;
        }
        return this.lengthAfterCursor == other.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Derived from the same two lengths that equals compares.
        return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=" + this.lengthBeforeCursor + ", lengthAfterCursor=" + this.lengthAfterCursor + ")";
    }
}
