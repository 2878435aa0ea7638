package unnamed;

/**
 * The industries overlay (Screen.Overview, the game menu's factory entry), drawn with the board's
 * art provided: CityUiSections.FactorySection for the world, as the companies overlay (case 9) is
 * drawn: picking an industry moves the board's camera to it and closes the overlay
 * (MainStateHandler), an action made there goes to the running game's worker (StateCallback), and
 * close shows the board again.
 */
public final class MapContent implements ComposeFunction {
    public final GameState state;
    public final ly0 focusState;
    public final ly0 screenState;
    public final ly0 gameState;
    public final byte kind;

    public MapContent(GameState state, ly0 focusState, ly0 screenState, ly0 gameState, byte kind) {
        this.state = state;
        this.focusState = focusState;
        this.screenState = screenState;
        this.gameState = gameState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object empty = Composer.EMPTY;
            // The callbacks capture holders only, so each is made once.
            Object handler = composer.rememberedValue();
            if (handler == empty) {
                handler = new MainStateHandler(this.focusState, this.screenState, (byte) 4);
                composer.updateRememberedValue(handler);
            }
            Object onAction = composer.rememberedValue();
            if (onAction == empty) {
                onAction = new StateCallback(this.gameState, (byte) 6);
                composer.updateRememberedValue(onAction);
            }
            Object onClose = composer.rememberedValue();
            if (onClose == empty) {
                onClose = new ScreenAction(this.screenState, (byte) 22);
                composer.updateRememberedValue(onClose);
            }
            CityUiSections.FactorySection(this.state, (ComposeFunction) handler, (Command) onAction, (ContentSlot3) onClose,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
