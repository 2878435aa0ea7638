package unnamed;

/**
 * The game menu's exit entry (CityUiSections.MenuSection, kind 1). While a scenario from the editor
 * is being played (editorPlay) the entry leaves at once, as nothing of that play is kept. Otherwise
 * the first tap only sets confirming, which turns the entry's label into the unsaved-changes
 * question and highlights it, and the next tap leaves.
 */
public final class ExitAction implements aa0 {
    public final boolean editorPlay;
    public final ContentSlot3 onExit;
    public final StateHolder confirming;
    public final byte kind;

    public ExitAction(boolean editorPlay, ContentSlot3 onExit, StateHolder confirming, byte kind) {
        this.editorPlay = editorPlay;
        this.onExit = onExit;
        this.confirming = confirming;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.editorPlay || ((Boolean) this.confirming.getValue()).booleanValue()) {
            this.onExit.invoke();
        } else {
            this.confirming.setValue(Boolean.TRUE);
        }
        return UnitValue.INSTANCE;
    }
}
