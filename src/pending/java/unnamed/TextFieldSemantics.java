/*
 * Publishes the accessibility and autofill semantics of a text field node: its text, selection,
 * content type, editability flags and the actions a service may invoke. applySemantics reads the
 * fields at call time and writes each value into the given listener, so a field change shows up
 * only after the next call. reportAutofillError writes a message into a controller's text, either
 * through its edit processor and selection policy or directly into its value sink.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class TextFieldSemantics extends DelegatingModifierNode implements StateListener {
    public TextStateHolder stateHolder;
    public SelectionState textLayout;
    public KeyboardSettings keyboardOptions;
    public InputFocus inputSession;
    public DisplayedText textStyle;
    public Handle text;
    public TextController contextHolder;
    public boolean singleLine;
    public boolean readOnly;

    /**
     * Does nothing unless required is true. With a selection policy, the message replaces the
     * whole text through a clear step followed by an insert step run by the controller's
     * processor, and the resulting handle goes to both the policy and the sink.
     */
    public static void reportAutofillError(TextController controller, String exceptionMessage, boolean required) {
        if (!required) {
            return;
        }
        SelectionPolicy policy = controller.selectionPolicy;
        ValueSink sink = controller.valueSink;
        if (policy != null) {
            List steps = ListUtils.listOf(new EditStep[]{new ClearStep(), new InsertStep(exceptionMessage, 1)});
            Handle handle = controller.processor.apply(steps);
            policy.update(null, handle);
            sink.accept(handle);
            return;
        }
        // Without a policy, the sink gets a new handle holding the message with a range built from
        // its length twice; for the message "Error" the range is (5, 5), the end of the text.
        int length;
        sink.accept(new Handle(4, Behaviors.rangeOf(length = exceptionMessage.length(), length), exceptionMessage));
    }

    @Override
    public final void applySemantics(ValueListener listener) {
        boolean ro = this.readOnly;
        listener.set(SemanticKeys.EDITABLE_TEXT, this.text.buffer);
        listener.set(SemanticKeys.INPUT_TEXT, this.textStyle.text);
        SelectionRange selectionRange = new SelectionRange(this.text.selection);
        listener.set(SemanticKeys.SELECTION_RANGE, selectionRange);
        listener.set(SemanticKeys.CONTENT_DATA, SharedValues.TEXT_DATA);
        // The autofill value is the plain string of the current buffer, read when semantics are
        // applied.
        AutofillEntry autofillEntry = new AutofillEntry(AutofillValue.forText(RichTextOps.toPlainString(this.text.buffer)));
        listener.set(SemanticKeys.AUTOFILL_VALUE, autofillEntry);
        listener.set(SemanticActions.GET_TEXT_LAYOUT, new LabeledAction(null, new TextFieldAction(this, (byte) 0)));
        // Maps the keyboard input kind to an autofill content type: 6 gives EMAIL, 7 and 8 give
        // PASSWORD, 4 gives PHONE, and any other kind sets no content type.
        int i = this.keyboardOptions.inputKind;
        if (i == 6) {
            Defaults3.DEFAULT.getClass();
            SemanticsHelpers.setContentType(listener, FillHint.EMAIL);
        } else if (i == 7) {
            Defaults3.DEFAULT.getClass();
            SemanticsHelpers.setContentType(listener, FillHint.PASSWORD);
        } else if (i == 8) {
            Defaults3.DEFAULT.getClass();
            SemanticsHelpers.setContentType(listener, FillHint.PASSWORD);
        } else if (i == 4) {
            Defaults3.DEFAULT.getClass();
            SemanticsHelpers.setContentType(listener, FillHint.PHONE);
        }
        // singleLine and readOnly together drive EDITABLE, and DISABLED is set when singleLine is false. It also gates
        // the set, insert, cut and paste actions below.
        if (!this.singleLine) {
            listener.set(SemanticKeys.DISABLED, Unit.INSTANCE);
        }
        if (ro) {
            listener.set(SemanticKeys.READ_ONLY, Unit.INSTANCE);
        }
        // Example: singleLine true with readOnly false publishes EDITABLE as true; readOnly true
        // publishes false and also adds READ_ONLY.
        listener.set(SemanticKeys.EDITABLE, Boolean.valueOf(this.singleLine && !ro));
        SemanticsHelpers.setFillAction(listener, new TextFieldAction(this, (byte) 1));
        if (this.singleLine && !ro) {
            TextFieldAction setTextAction = new TextFieldAction(this, (byte) 2);
            listener.set(SemanticActions.SET_TEXT, new LabeledAction(null, setTextAction));
            // The insert action is built with the listener itself rather than with a mode byte.
            TextFieldAction insertTextAction = new TextFieldAction(this, listener);
            listener.set(SemanticActions.INSERT_TEXT, new LabeledAction(null, insertTextAction));
        }
        // Selection, IME, click and long-click actions are set whatever the editable flags are.
        NodeCallback selectionCallback = new NodeCallback(this, (byte) 2);
        listener.set(SemanticActions.SET_SELECTION, new LabeledAction(null, selectionCallback));
        int e = this.keyboardOptions.actionKind;
        TextFieldCommand imeCommand = new TextFieldCommand(this, (byte) 6);
        listener.set(SemanticKeys.IME_ACTION, new ImeActionValue(e));
        listener.set(SemanticActions.ON_IME_ACTION, new LabeledAction(null, imeCommand));
        TextFieldCommand clickCommand = new TextFieldCommand(this, (byte) 7);
        listener.set(SemanticActions.ON_CLICK, new LabeledAction(null, clickCommand));
        TextFieldCommand longClickCommand = new TextFieldCommand(this, (byte) 1);
        listener.set(SemanticActions.ON_LONG_CLICK, new LabeledAction(null, longClickCommand));
        // Copy needs a selection that is not collapsed and a field that is not read only; cut
        // additionally needs singleLine.
        if (!SelectionRange.isCollapsed(this.text.selection) && !ro) {
            TextFieldCommand copyCommand = new TextFieldCommand(this, (byte) 2);
            listener.set(SemanticActions.COPY_TEXT, new LabeledAction(null, copyCommand));
            if (this.singleLine) {
                TextFieldCommand cutCommand = new TextFieldCommand(this, (byte) 3);
                listener.set(SemanticActions.CUT_TEXT, new LabeledAction(null, cutCommand));
            }
        }
        if (this.singleLine && !ro) {
            TextFieldCommand pasteCommand = new TextFieldCommand(this, (byte) 5);
            listener.set(SemanticActions.PASTE_TEXT, new LabeledAction(null, pasteCommand));
        }
    }

    @Override
    public final boolean isAutofillEnabled() {
        return true;
    }
}
