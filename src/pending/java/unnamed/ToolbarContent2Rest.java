/*
 * ToolbarContent2's mode 1 (the map tools' row of buttons: rotate, lift, airport flip, station
 * toggle), moved here unchanged with its constructor and fields so ToolbarContent2 can build.
 * Nothing makes a mode 1 ToolbarContent2 (the map tool controllers stay out), and its labels,
 * RowScope, ToggleAction and LocalStateLambda have no body anywhere. It moves back once they do.
 */
package unnamed;

/**
 * Its invoke has the ThreeArgFunction shape, but the class does not implement that interface.
 */
final class ToolbarContent2Rest {
    public final byte mode;
    public final StateHolder statusState;
    public final IntState countState;
    public final Object style;
    public final IntState flagState;
    public final Object label;
    public final StateHolder enabledState;

    /**
     * The lock and flip holders go into the Object-typed style and label fields, and invoke casts
     * them back to StateHolder.
     */
    ToolbarContent2Rest(StateHolder statusState, IntState countState, StateHolder lockState, IntState flagState, StateHolder flipState, StateHolder enabledState) {
        this.mode = 1;
        this.statusState = statusState;
        this.countState = countState;
        this.style = lockState;
        this.flagState = flagState;
        this.label = flipState;
        this.enabledState = enabledState;
    }

    public final Object invoke(Object arg1, Object arg2, Object changed) {
        switch (this.mode) {
            // With only a default arm, the body runs whatever mode holds.
            default:
                StateHolder lockHolder = (StateHolder) this.style;
                StateHolder flipHolder = (StateHolder) this.label;
                RowScope rowScope = (RowScope) arg1;
                Composer composerRef = (Composer) arg2;
                int changedFlags = (Integer) changed;
                // Throws NullPointerException when rowScope is null.
                rowScope.getClass();
                // The second argument is false only when the masked flags equal 16 (bit 16 set,
                // bit 1 clear), since rowScope changes are not tracked: 16 yields false, 17 yields
                // true.
                if (composerRef.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    Object EMPTY = Composer.EMPTY;
                    // Each of the four sections reads statusState afresh and tests different
                    // kinds, so a kind that stays the same shows at most one button.
                    PlaceKind kind = (PlaceKind) this.statusState.getValue();
                    // Rotate button: it shows for PlaceIndustry and is selected when countState is
                    // nonzero, so a count of 0 shows it unselected.
                    PlaceKind CANVAS = PlaceKind.PlaceIndustry;
                    ToolIcon ICON = ToolIcon.TurnRight;
                    if (kind == CANVAS) {
                        composerRef.startReplaceGroup(-1606297477);
                        String cursorLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) ShapeTokens.rotateLabel.getValue(), composerRef);
                        boolean hasCount = this.countState.getIntValue() != 0;
                        // The toggle action is built only when its slot is EMPTY and is then
                        // reused, so it keeps acting on the countState it was built with.
                        Object num = composerRef.rememberedValue();
                        if (num == EMPTY) {
                            num = new ToggleAction(this.countState, (byte) 1);
                            composerRef.updateRememberedValue(num);
                        }
                        SettingsComponentsKt.SmallIconButton(ICON, cursorLabel, hasCount, (ContentSlot3) num, composerRef, 3078);
                    } else {
                        // Each hidden arm opens an empty group under its own key, so the shown
                        // arm's group and remembered action are not matched against different
                        // content.
                        composerRef.startReplaceGroup(1744510697);
                    }
                    composerRef.end(false);

                    PlaceKind pkd = (PlaceKind) this.statusState.getValue();
                    // Lift button: it shows for the six linear kinds (road, rail, tram, canal,
                    // power line and pipeline).
                    if (pkd == PlaceKind.PlaceRoad
                            || pkd == PlaceKind.PlaceRail
                            || pkd == PlaceKind.PlaceTram
                            || pkd == PlaceKind.PlaceCanal
                            || pkd == PlaceKind.PlacePowerLine
                            || pkd == PlaceKind.PlacePipeline) {
                        composerRef.startReplaceGroup(-1606288229);
                        String brushLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) Labels.liftLabel.getValue(), composerRef);
                        // The selected state is the lock holder's value unchanged; a null value
                        // would throw NullPointerException on unboxing.
                        boolean lifted = ((Boolean) lockHolder.getValue()).booleanValue();
                        Object liftLambda = composerRef.rememberedValue();
                        if (liftLambda == EMPTY) {
                            liftLambda = new StateLambda(lockHolder, (byte) 17);
                            composerRef.updateRememberedValue(liftLambda);
                        }
                        ToolIcon cursorIcon = ToolIcon.Lift;
                        SettingsComponentsKt.SmallIconButton(cursorIcon, brushLabel, lifted, (ContentSlot3) liftLambda, composerRef, 3078);
                    } else {
                        composerRef.startReplaceGroup(1744766633);
                    }
                    composerRef.end(false);

                    PlaceKind kind3 = (PlaceKind) this.statusState.getValue();
                    // Airport button: it is hidden when flagState is 1 or 2, so a flagState of 0
                    // or 3 shows it; flagState is read twice.
                    if (kind3 == PlaceKind.Airport && this.flagState.getIntValue() != 1 && this.flagState.getIntValue() != 2) {
                        composerRef.startReplaceGroup(-1606281263);
                        String editLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) Labels.airportRotateLabel.getValue(), composerRef);
                        // Selected is the negation of the flip holder, so an unflipped airport
                        // shows as selected.
                        boolean notFlipped = !((Boolean) flipHolder.getValue()).booleanValue();
                        Object flipLambda = composerRef.rememberedValue();
                        if (flipLambda == EMPTY) {
                            flipLambda = new StateLambda(flipHolder, (byte) 23);
                            composerRef.updateRememberedValue(flipLambda);
                        }
                        SettingsComponentsKt.SmallIconButton(ICON, editLabel, notFlipped, (ContentSlot3) flipLambda, composerRef, 3078);
                    } else {
                        composerRef.startReplaceGroup(1745003721);
                    }
                    composerRef.end(false);

                    PlaceKind kind4 = (PlaceKind) this.statusState.getValue();
                    // Station button: it is selected when enabledState holds false, inverted like
                    // the airport flip.
                    if (kind4 == PlaceKind.PlaceStation) {
                        composerRef.startReplaceGroup(-1606275913);
                        String actionLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) Strings.rotateToggleLabel.getValue(), composerRef);
                        boolean notEnabled = !((Boolean) this.enabledState.getValue()).booleanValue();
                        Object actionLambda = composerRef.rememberedValue();
                        if (actionLambda == EMPTY) {
                            // Each button's remembered action wraps the same holder its selected
                            // state reads, so toggling changes what that button displays.
                            actionLambda = new LocalStateLambda(this.enabledState, (byte) 7);
                            composerRef.updateRememberedValue(actionLambda);
                        }
                        SettingsComponentsKt.SmallIconButton(ICON, actionLabel, notEnabled, (ContentSlot3) actionLambda, composerRef, 3078);
                    } else {
                        composerRef.startReplaceGroup(1745175337);
                    }
                    composerRef.end(false);
                } else {
                    // When skipped, all four button groups keep what they last emitted.
                    composerRef.skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }
}
