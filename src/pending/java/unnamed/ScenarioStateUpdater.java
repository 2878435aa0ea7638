/*
 * Callback over four MutableValue states with two modes. Mode 0 shows the title or playing screen
 * depending on whether editedState holds a GameLoop. When there is none and the edit stamp is set,
 * it also selects the Scenarios page. Any other mode restores editor drafts into editedState,
 * derives playingState from the autosave setting, clears the stamp and selects Scenarios.
 */
package unnamed;

public final class ScenarioStateUpdater implements ContentSlot3 {

    public final byte mode;

    public final MutableValue editedState;
    public final MutableValue hasEditStamp;

    public final MutableValue playingState;
    public final MutableValue scenarioState;

    public ScenarioStateUpdater(MutableValue editedState, MutableValue playingState, MutableValue hasEditStamp, MutableValue scenarioState, byte mode) {
        super();
        this.mode = mode;
        this.editedState = editedState;
        this.playingState = playingState;
        this.hasEditStamp = hasEditStamp;
        this.scenarioState = scenarioState;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        final UnitValue unit = UnitValue.INSTANCE;
        MenuPage scenarios = MenuPage.Scenarios;
        MutableValue scenarioState = this.scenarioState;
        MutableValue hasEditStamp = this.hasEditStamp;
        MutableValue playingState = this.playingState;
        MutableValue editedState = this.editedState;
        switch(mode) {
            case 0: {
                playingState.setValue((((GameLoop)editedState.getValue())) == null ? Screen.Title : Screen.Playing);
                // When editedState is null, hasEditStamp must hold a Boolean here; the cast and
                // unboxing fail on null.
                if(((GameLoop)editedState.getValue()) == null && (((Boolean)hasEditStamp.getValue())).booleanValue()) {
                    scenarioState.setValue(scenarios);
                }

                return unit;
            }
            default: {
                editedState.setValue(EditorDrafts.restore());
                // An "editor-autosave.edit" value above zero counts as edited; zero or less gives
                // false.
                boolean edited = AppSupport.settings().getLong("editor-autosave.edit") > 0L;
                playingState.setValue(Boolean.valueOf(edited));
                // The stamp is cleared here after the page is chosen from the restored state.
                hasEditStamp.setValue(null);
                scenarioState.setValue(scenarios);
                return unit;
            }
        }
    }
}
