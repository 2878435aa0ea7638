/*
 * Callback whose kind byte picks one action on a SelectionState: 0 returns whether it is not
 * read-only, 1 selects all text, and any other value runs onAction when one is set. Every case
 * except 0 returns Unit.
 */
package unnamed;

public final class TextEditTask implements ContentSlot3 {
    public final byte kind;
    public final SelectionState editor;

    public TextEditTask(SelectionState selectionState, byte b) {
        this.kind = b;
        this.editor = selectionState;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        SelectionState selectionState = this.editor;
        switch (b) {
            case 0:
                return Boolean.valueOf(!selectionState.readOnly);
            case 1:
                // Select the whole text
                Handle handle = SelectionState.createValue(selectionState.currentValue().text, Behaviors.range(0, selectionState.currentValue().text.string.length()));
                // The new value goes to onValueChange first; the stored range, lastValue and
                // visible handles then follow the handle's selection. For example, text hello
                // gives the range 0 to 5.
                selectionState.onValueChange.invoke(handle);
                long j = handle.selection;
                selectionState.selectionRange = new TextRange(j);
                selectionState.lastValue = Handle.copy(selectionState.lastValue, null, j, 5);
                selectionState.setShowHandles(true);
                return unit;
            default:
                ContentSlot3 callback = selectionState.onAction;
                if (callback != null) {
                    callback.invoke();
                }
                return unit;
        }
    }
}
