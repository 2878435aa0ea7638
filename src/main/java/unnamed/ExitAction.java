package unnamed;

/**
 * The exit entry of the game's menus. When leaveAtOnce holds, the entry leaves straight away: in the
 * quick menu (GameScreensKt.renderMenu, kind 0) that is a saved game, in the game menu
 * (CityUiSections.MenuSection, kind 1) a scenario being played from the editor, as nothing of that
 * play is kept. Otherwise the first tap only sets confirming, which turns the entry's label into the
 * unsaved-changes question and highlights it, and the next tap leaves.
 */
public final class ExitAction implements aa0 {
    public final boolean leaveAtOnce;
    public final ContentSlot3 onExit;
    public final StateHolder confirming;
    public final byte kind;

    public ExitAction(boolean leaveAtOnce, ContentSlot3 onExit, StateHolder confirming, byte kind) {
        this.leaveAtOnce = leaveAtOnce;
        this.onExit = onExit;
        this.confirming = confirming;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.leaveAtOnce || ((Boolean) this.confirming.getValue()).booleanValue()) {
            this.onExit.invoke();
        } else {
            this.confirming.setValue(Boolean.TRUE);
        }
        return UnitValue.INSTANCE;
    }
}
