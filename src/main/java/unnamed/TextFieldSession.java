package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function1;

/**
 * The editing state of one text field (remembered by FieldComponents.outlinedTextField): the
 * value being edited with its cursor and composing region, and, while the field has focus, its
 * link to the host view's keyboard. An edit that changes the text goes to onValueChange; the caller
 * then composes the field with the new value.
 */
public final class TextFieldSession {
    public EditBuffer buffer;
    public Command onValueChange;
    public KeyboardOptions options;
    public boolean singleLine;
    public boolean readOnly;
    /** Run when Done is pressed on a one-line field; may be null. */
    public Command onDone;
    public AndroidComposeView view;
    public boolean focused;
    /** Read by the field's composition, so the colours follow the focus. */
    public final ParcelableMutableState focusState = StateFactory.mutableStateOf(Boolean.FALSE);
    /** The last layout of the shown text, where the cursor is drawn; null before the first. */
    public MeasureParams layout;
    public final Function1<EditorInfo, InputConnection> connectionFactory = this::createInputConnection;

    public TextFieldSession(String value) {
        this.buffer = new EditBuffer(new AnnotatedText(value), TextRange.pack(value.length(), value.length()));
    }

    /**
     * The caller's value at each composition. The field's own edits come back equal to the buffer,
     * which keeps its cursor; any other value (set from outside) replaces it, cursor at its end.
     */
    public final void update(String value, Command onValueChange, KeyboardOptions options, boolean singleLine, boolean readOnly,
            Command onDone, AndroidComposeView view) {
        this.onValueChange = onValueChange;
        this.options = options;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.onDone = onDone;
        this.view = view;
        if (!value.equals(this.buffer.toString())) {
            this.buffer = new EditBuffer(new AnnotatedText(value), TextRange.pack(value.length(), value.length()));
            if (this.focused) {
                inputMethods().restartInput(view);
            }
        }
    }

    /** An edit from the keyboard; a changed text is reported, and the keyboard told the new cursor. */
    public final void apply(EditCommand command) {
        if (this.readOnly) {
            return;
        }
        String before = this.buffer.toString();
        command.applyTo(this.buffer);
        String after = this.buffer.toString();
        if (!after.equals(before)) {
            this.onValueChange.invoke(after);
        }
        changed();
    }

    public final void finishComposing() {
        this.buffer.setComposition(0, 0);
        changed();
    }

    /** Done on a one-line field: the keyboard closes and onDone runs. */
    public final void done() {
        AndroidComposeView view = this.view;
        if (view != null) {
            inputMethods().hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (this.onDone != null) {
            this.onDone.invoke(this.buffer.toString());
        }
    }

    /**
     * A key from a hardware keyboard (or one the soft keyboard sends as a key): text keys type,
     * Backspace and Delete erase, the arrows, Home and End move the cursor, Enter ends a one-line
     * field and breaks the line of a longer one. Both the down and the up of such a key are taken.
     */
    public final boolean onKey(KeyEvent event) {
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        EditBuffer buffer = this.buffer;
        int start = buffer.selectionStart;
        int end = buffer.selectionEnd;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DEL:
                if (down) {
                    apply(start != end ? new CommitTextCommand("", 1) : new DeleteSurroundingCodePointsCommand(1, 0));
                }
                return true;
            case KeyEvent.KEYCODE_FORWARD_DEL:
                if (down) {
                    apply(start != end ? new CommitTextCommand("", 1) : new DeleteSurroundingCodePointsCommand(0, 1));
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (down) {
                    int to = start != end ? start : Math.max(0, start - 1);
                    apply(new SetSelectionCommand(to, to));
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (down) {
                    int to = start != end ? end : Math.min(buffer.length(), end + 1);
                    apply(new SetSelectionCommand(to, to));
                }
                return true;
            case KeyEvent.KEYCODE_MOVE_HOME:
                if (down) {
                    apply(new SetSelectionCommand(0, 0));
                }
                return true;
            case KeyEvent.KEYCODE_MOVE_END:
                if (down) {
                    apply(new SetSelectionCommand(buffer.length(), buffer.length()));
                }
                return true;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                if (down) {
                    if (this.singleLine) {
                        done();
                    } else {
                        apply(new CommitTextCommand("\n", 1));
                    }
                }
                return true;
            default:
                int unicode = event.getUnicodeChar();
                // 0 is no character; a dead key (an accent waiting for its letter) types nothing yet.
                if (unicode == 0 || (unicode & android.view.KeyCharacterMap.COMBINING_ACCENT) != 0 || Character.isISOControl(unicode)) {
                    return false;
                }
                if (down) {
                    apply(new CommitTextCommand(new String(Character.toChars(unicode)), 1));
                }
                return true;
        }
    }

    /** Focus moved to or away from the field: its keyboard session opens or closes. */
    public final void onFocusChanged(boolean focused) {
        this.focused = focused;
        this.focusState.setValue(focused);
        AndroidComposeView view = this.view;
        if (view == null) {
            return;
        }
        InputMethodManager inputMethods = inputMethods();
        if (focused) {
            view.inputConnectionFactory = this.connectionFactory;
            // The keyboard serves only a focused view.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            inputMethods.restartInput(view);
            view.post(() -> inputMethods.showSoftInput(view, 0));
        } else if (view.inputConnectionFactory == this.connectionFactory) {
            view.inputConnectionFactory = null;
            inputMethods.restartInput(view);
            inputMethods.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.invalidate();
    }

    public final InputConnection createInputConnection(EditorInfo info) {
        this.options.fill(info, this.singleLine);
        info.initialSelStart = this.buffer.selectionStart;
        info.initialSelEnd = this.buffer.selectionEnd;
        return new FieldInputConnection(this.view, this);
    }

    // The cursor or text moved: the keyboard hears of it, and the field is drawn again.
    private void changed() {
        AndroidComposeView view = this.view;
        if (view == null) {
            return;
        }
        if (this.focused) {
            EditBuffer buffer = this.buffer;
            inputMethods().updateSelection(view, buffer.selectionStart, buffer.selectionEnd, buffer.compositionStart,
                    buffer.compositionEnd);
        }
        view.invalidate();
    }

    private InputMethodManager inputMethods() {
        return (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
