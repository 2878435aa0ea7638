package unnamed;

/**
 * The goals overlay of the scenario editor (Screen.Goals while editing, kind 0): the goal form
 * (TownPanelContent) for the world, over the map's goals. A town or industry may be picked on the
 * board: the form's pick hands its kind to panelKind and closes the overlay, the board shows the
 * pending pick, and what was picked comes back in pickedState (KindSelectHandler) with the kind,
 * to go into the form when it shows again. An added goal goes to the running game's worker as
 * the editor's goals action; close shows the board again.
 */
public final class DetailContent implements ComposeFunction {
    public final GameState state;
    public final ly0 pickedState;
    public final ly0 panelKind;
    public final ly0 screenState;
    public final ly0 gameState;
    public final byte kind;

    public DetailContent(GameState state, ly0 pickedState, ly0 panelKind, ly0 screenState, ly0 gameState, byte kind) {
        this.state = state;
        this.pickedState = pickedState;
        this.panelKind = panelKind;
        this.screenState = screenState;
        this.gameState = gameState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object empty = Composer.EMPTY;
        // The form and its open list outlive this pass, but not the overlay.
        Object form = composer.rememberedValue();
        if (form == empty) {
            form = new TownState();
            composer.updateRememberedValue(form);
        }
        TownState goal = (TownState) form;
        Object open = composer.rememberedValue();
        if (open == empty) {
            open = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(open);
        }
        Pair2 picked = (Pair2) this.pickedState.getValue();
        ly0 pickedState = this.pickedState;
        Effects.launched((ComposeFunction) (scope, continuation) -> {
            if (picked != null) {
                goal.take((PanelKind) picked.first, ((Number) picked.second).intValue());
                pickedState.setValue(null);
            }
            return Unit.INSTANCE;
        }, composer, picked);
        ly0 panelKind = this.panelKind;
        ly0 screenState = this.screenState;
        Object onPick = composer.rememberedValue();
        if (onPick == empty) {
            onPick = (Command) placeKind -> {
                panelKind.setValue(placeKind);
                screenState.setValue(null);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onPick);
        }
        Object onAction = composer.rememberedValue();
        if (onAction == empty) {
            onAction = new StateCallback(this.gameState, (byte) 7);
            composer.updateRememberedValue(onAction);
        }
        Object onDone = composer.rememberedValue();
        if (onDone == empty) {
            onDone = (Command) added -> {
                goal.clear();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onDone);
        }
        Object onClose = composer.rememberedValue();
        if (onClose == empty) {
            onClose = new DismissHandler(this.panelKind, this.screenState, (byte) 8);
            composer.updateRememberedValue(onClose);
        }
        WorldMap world = (WorldMap) this.state;
        FrameSyncer game = (FrameSyncer) this.gameState.getValue();
        int company = game != null ? game.index : 0;
        java.util.List kinds = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.FlagNames.getValue(), composer);
        java.util.List cargoes = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeF.getValue(), composer);
        String language = IntRangeFactory.rememberNameString(composer);
        // Goals are for the years from the map's current one on.
        int firstYear = TimeRules.yearAt(world.config.startYear, world.day());
        RestartableLambda content = ComposableLambdas.rememberComposableLambda(-1046640575,
                new TownPanelContent(goal, kinds, this.state, (Command) onPick, language, cargoes, firstYear, world.objectives,
                        (Command) onAction, company, (Command) onDone, (StateHolder) open),
                composer);
        String title = ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.FlagTitle.getValue(), composer);
        AppUtils.banner(title, (ContentSlot3) onClose, ToolIcon.Flag, 0f, false, content, composer, 197040, 24);
        return Unit.INSTANCE;
    }
}
