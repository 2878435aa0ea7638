/*
 * Connects the Android keyboard to a field's TextFieldSession. Each text edit becomes a command
 * passed to session.apply, composing ends through finishComposing, raw keys go to session.onKey
 * and the action key goes to session.done. Reads look straight at the session's EditBuffer, so
 * they see every edit already applied.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * What the keyboard is connected to while a text field has focus: each edit it sends becomes the
 * matching edit command on the field's session, and it reads the text around the cursor from the
 * session's buffer.
 */
public final class FieldInputConnection extends BaseInputConnection {
    public final TextFieldSession session;

    public FieldInputConnection(View view, TextFieldSession session) {
        // false is the base class's fullEditor flag; the text itself lives in the session's
        // buffer, not in the base class.
        super(view, false);
        this.session = session;
    }

    @Override
    public final boolean commitText(CharSequence text, int newCursorPosition) {
        this.session.apply(new CommitTextCommand(text.toString(), newCursorPosition));
        return true;
    }

    @Override
    public final boolean setComposingText(CharSequence text, int newCursorPosition) {
        this.session.apply(new SetComposingText(text.toString(), newCursorPosition));
        return true;
    }

    @Override
    public final boolean finishComposingText() {
        this.session.finishComposing();
        return true;
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        this.session.apply(new DeleteSurroundingCommand(beforeLength, afterLength));
        return true;
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        this.session.apply(new DeleteSurroundingCodePointsCommand(beforeLength, afterLength));
        return true;
    }

    @Override
    public final boolean setSelection(int start, int end) {
        this.session.apply(new SetSelectionCommand(start, end));
        return true;
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent event) {
        return this.session.onKey(event);
    }

    @Override
    public final boolean performEditorAction(int actionCode) {
        // actionCode is not looked at: whatever action the keyboard's action key carries ends in
        // session.done().
        this.session.done();
        return true;
    }

    @Override
    public final CharSequence getTextBeforeCursor(int n, int flags) {
        EditBuffer buffer = this.session.buffer;
        // Counts back from the start of the selection and stops at 0: with selectionStart 3 and n
        // 10 it returns characters 0 to 3.
        int end = buffer.selectionStart;
        return buffer.buffer.substring(Math.max(0, end - n), end);
    }

    @Override
    public final CharSequence getTextAfterCursor(int n, int flags) {
        EditBuffer buffer = this.session.buffer;
        // Counts on from the end of the selection and stops at the buffer's length: length 5,
        // selectionEnd 3 and n 10 give characters 3 to 5.
        int start = buffer.selectionEnd;
        return buffer.buffer.substring(start, Math.min(buffer.length(), start + n));
    }

    @Override
    public final CharSequence getSelectedText(int flags) {
        EditBuffer buffer = this.session.buffer;
        // A selection that is only a cursor reports null, meaning nothing is selected.
        return buffer.selectionStart == buffer.selectionEnd ? null : buffer.buffer.substring(buffer.selectionStart, buffer.selectionEnd);
    }
}
