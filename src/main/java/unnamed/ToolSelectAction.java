package unnamed;

/**
 * A tool bar button's click (ListItemsContent): hands the button's tool group to onSelect, the
 * bar's pick handler.
 */
public final class ToolSelectAction implements ContentSlot3 {
    public final Command onSelect;
    public final Tool tool;

    // kind is the bar's layout (0 row, 1 column); a click does the same in both.
    public ToolSelectAction(Command onSelect, Tool tool, byte kind) {
        this.onSelect = onSelect;
        this.tool = tool;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(tool);
        return Unit.INSTANCE;
    }
}
