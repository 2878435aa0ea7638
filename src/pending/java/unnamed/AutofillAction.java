/*
 * Command tied to an autofill node, where the type byte picks one of four handlers. Type 0 applies
 * an autofill value as text, 1 adds the viewport's last size to a list, and 2 applies annotated
 * text. Type 3, the default case, inserts annotated text at the current selection. The session
 * constructor always sets type 3, and the other constructor takes any type.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class AutofillAction implements Command {
    public final byte type;
    public final AutofillNode owner;

    public AutofillAction(AutofillNode owner, InputSession session) {
        this.type = 3;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 1 and 3 return this value, which stays false when they do nothing.
        boolean handled = false;
        switch (this.type) {
            case 0: {
                AutofillValueHolder o5Var = (AutofillValueHolder) obj;
                ObservableValue autofillFlag = this.owner.viewport.autofillFlag;
                Boolean value = Boolean.TRUE;
                // Both viewport flags are set to true before the text is applied.
                autofillFlag.setValue(value);
                this.owner.viewport.inputFlag.setValue(value);
                ViewportState state = this.owner.viewport;
                AutofillValue dataValue = o5Var.value;
                CharSequence textValue = null;
                // A non-text autofill value leaves the text null when it is passed to applyText.
                if (dataValue.isText()) {
                    textValue = dataValue.getTextValue().toString();
                }
                AutofillNode.applyText(state, (String) textValue, this.owner.enabled);
                return value;
            }
            case 1: {
                List list = (List) obj;
                // Nothing is added and false is returned when the viewport has no last size.
                if (this.owner.viewport.getLastSize() != null) {
                    SizeInfo value = this.owner.viewport.getLastSize();
                    list.add(value.size);
                    handled = true;
                }
                return handled;
            }
            case 2: {
                AutofillNode.applyText(this.owner.viewport, ((AnnotatedText) obj).text, this.owner.enabled);
                return Boolean.TRUE;
            }
            default: {
                AnnotatedText sessionAndDatasetId = (AnnotatedText) obj;
                // A disabled node ignores the insertion and returns false.
                if (this.owner.enabled) {
                    LatencyUtils af2Var = this.owner.viewport.session;
                    if (af2Var != null) {
                        // With a live session, a clear command and then a commit of the text go
                        // through the processor. The resulting value goes to the session and then
                        // to the listener.
                        List commands = Launcher.listOf(new EditCommand[]{new ClearCommand(), new CommitTextCommand(sessionAndDatasetId, 1)});
                        ViewportState state = this.owner.viewport;
                        CommandProcessor processor = state.processor;
                        ValueCallback onTapListener = state.onTapListener;
                        FieldValue selectionFromNative = processor.apply(commands);
                        af2Var.update(null, selectionFromNative);
                        onTapListener.accept(selectionFromNative);
                    } else {
                        FieldValue se2Var = this.owner.currentValue;
                        String text = se2Var.text.text;
                        long range = se2Var.selection;
                        int defaultRange = SelectionRange.DEFAULT;
                        // Without a session, the selection's start in the high 32 bits and end in
                        // the low 32 bits mark the span that the text replaces.
                        String replaced = StringOps.replaceRange(text, (int) (range >> 32), (int) (range & 4294967295L), sessionAndDatasetId).toString();
                        int range2 = (int) (this.owner.currentValue.selection >> 32);
                        // Example: a selection starting at 3 with an inserted text of length 3
                        // puts a collapsed cursor at 6.
                        int cursor = sessionAndDatasetId.text.length() + range2;
                        long newSelection = GroupUtils.textRange(cursor, cursor);
                        this.owner.viewport.onTapListener.accept(new FieldValue(4, newSelection, replaced));
                    }
                    handled = true;
                }
                return handled;
            }
        }
    }

    public AutofillAction(AutofillNode owner, byte type) {
        this.type = type;
        this.owner = owner;
    }
}
