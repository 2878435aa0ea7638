package unnamed;

/**
 * Edit command that moves the selection, each end clamped into the buffer.
 */
public final class SetSelectionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override // unnamed.EditCommand
    public final void applyTo(EditBuffer buffer) {
        int length = buffer.length();
        int clampedStart = Math.max(0, Math.min(this.start, length));
        int clampedEnd = Math.max(0, Math.min(this.end, length));
        // A reversed range is stored in order; the buffer accepts no start past the end.
        buffer.setSelection(Math.min(clampedStart, clampedEnd), Math.max(clampedStart, clampedEnd));
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SetSelectionCommand && ((SetSelectionCommand) obj).start == this.start
                && ((SetSelectionCommand) obj).end == this.end;
    }

    @Override
    public final int hashCode() {
        return this.start * 31 + this.end;
    }

    @Override
    public final String toString() {
        return "SetSelectionCommand(start=" + this.start + ", end=" + this.end + ')';
    }
}
