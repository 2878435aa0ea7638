/*
 * Binds the captured screen state to a two-argument callback. When called with a connection and a
 * world map, it forwards both to GameScreen.joined together with every captured holder, then
 * returns Unit.INSTANCE. The captured references are final, so each call passes the same holders,
 * and joined sees whatever values those holders contain at that moment.
 */
package unnamed;

public final class RootJoinedHandler extends ReferenceLambda implements ComposeFunction {
    public final MutableRange2 $view;
    public final GameSettings $settings;
    public final StateHolder $timeSpeed$delegate;
    public final StateHolder $gameTickAccumulator;
    public final StateHolder $lastTickDurationMs;
    public final StateHolder $timeScaleArrayState;
    public final StateHolder $timeScaleLabelState;
    public final StateHolder $timeScaleLabelState$delegate;
    public final StateHolder $gameUpdater;
    public final StateHolder $currentMenu$delegate;
    public final StateHolder $paused$delegate;
    public final StateHolder $selectedTimeScale$delegate;
    public final StateHolder $root;
    public final StateHolder $userId;
    public final Value $updateHelper;

    public RootJoinedHandler(MutableRange2 mutableRange2, GameSettings gameSettings, StateHolder stateHolder, StateHolder stateHolder2, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, StateHolder stateHolder6, StateHolder stateHolder7, StateHolder stateHolder8, StateHolder stateHolder9, StateHolder stateHolder10, StateHolder stateHolder11, StateHolder stateHolder12, Value value) {
        // Arity 2; the name and signature string describe the referenced function.
        super(2, JoinedReceiver.INSTANCE, ComposeUtils2.class, "joined", "Root$joined(Lcom/rm/interchange/ui/KeptView;Lcom/rm/interchange/ui/Settings;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Lcom/rm/interchange/server/Remote;Lcom/rm/interchange/sim/World;Z)V", 0);
        this.$view = mutableRange2;
        this.$settings = gameSettings;
        this.$timeSpeed$delegate = stateHolder;
        this.$gameTickAccumulator = stateHolder2;
        this.$lastTickDurationMs = stateHolder3;
        this.$timeScaleArrayState = stateHolder4;
        this.$timeScaleLabelState = stateHolder5;
        this.$timeScaleLabelState$delegate = stateHolder6;
        this.$gameUpdater = stateHolder7;
        this.$currentMenu$delegate = stateHolder8;
        this.$paused$delegate = stateHolder9;
        this.$selectedTimeScale$delegate = stateHolder10;
        this.$root = stateHolder11;
        this.$userId = stateHolder12;
        this.$updateHelper = value;
    }

    /**
     * p0 must be a Connection2 and p1 a WorldMap or the casts throw ClassCastException; a null
     * passes either cast unchanged.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Connection2 p02 = (Connection2) p0;
        WorldMap p12 = (WorldMap) p1;
        // Arguments follow the constructor's order, then the two call arguments and a fixed false
        // flag; adding a captured holder means updating both the constructor and this call.
        GameScreen.joined(this.$view, this.$settings, this.$timeSpeed$delegate, this.$gameTickAccumulator, this.$lastTickDurationMs, this.$timeScaleArrayState, this.$timeScaleLabelState, this.$timeScaleLabelState$delegate, this.$gameUpdater, this.$currentMenu$delegate, this.$paused$delegate, this.$selectedTimeScale$delegate, this.$root, this.$userId, this.$updateHelper, p02, p12, false);
        return Unit.INSTANCE;
    }
}
