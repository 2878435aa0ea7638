/*
 * Draws one of two status layouts into a Composer, chosen by kind, which each constructor fixes.
 * Kind 0 shows the list entry at the ItemState's selectedIndex, then up to two tool toggles,
 * landing aids and deicing; kind 1 shows an optional StatusEvent with a marked label and a
 * duration row. invoke takes the Composer and an int of change flags and skips the whole body when
 * the flags say it need not run. Click handlers live in the composer's remembered slots and are
 * rebuilt only when their inputs change.
 */
package unnamed;

import java.util.List;

public final class AirportStatusSection implements BinaryOperation {

    /**
     * Set to 0 or 1 by the constructor; invoke treats every value other than 0 as the event
     * layout.
     */
    public final byte kind;
    public final Object data;
    public final Object state;
    public final ColorPalette style;
    public final int index;
    /**
     * Called with a Long and its result read as a Number's long: 20000 and 15000 for the two
     * toggles, the event's time in kind 1.
     */
    public final Command modifierLambda;
    public final long duration;
    public final Command onClick;
    public final int count;

    /**
     * Kind-1 constructor: data is the event, which invoke allows to be null, and state is the
     * IntState handed to each EventToggleAction.
     */
    public AirportStatusSection(StatusEvent region, ColorPalette colors, Command lambda, long duration, Command onClick, int index, int count, IntState state) {
        this.kind = 1;
        this.data = region;
        this.style = colors;
        this.modifierLambda = lambda;
        this.duration = duration;
        this.onClick = onClick;
        this.index = index;
        this.count = count;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        EmptyMarker emptyMarker = SlotDefaults.empty;
        Object state = this.state;
        Command lambda = this.modifierLambda;
        ColorPalette colors = this.style;
        Object data = this.data;
        switch (kind) {
            case 0:
                List list = (List) data;
                ItemState itemState = (ItemState) state;
                Composer composer = (Composer) p1;
                int flag = ((Integer) p2).intValue();
                // The body runs only when shouldExecute agrees, given bit 0 of the flags and
                // whether the low two bits differ from 2; otherwise skipToGroupEnd is called and
                // nothing is emitted.
                if (composer.shouldExecute(flag & 1, (flag & 3) != 2)) {
                    int itemIndex = itemState.selectedIndex;
                    // An out-of-range selectedIndex, such as -1, shows an empty string instead of
                    // throwing.
                    String text = (itemIndex >= 0 && itemIndex < list.size()) ? (String) list.get(itemIndex) : "";
                    TextComposables.text(text, null, colors.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, composer, 0, 12582912, 131066);
                    // This array is indexed with the same selected index. An index outside it
                    // reads as level 0.
                    int flags = (itemIndex >= 0 && itemIndex < CollectionUtils.levels.length) ? CollectionUtils.levels[itemIndex] : 0;
                    int index = this.index;
                    long duration = this.duration;
                    Command onClick = this.onClick;
                    int count = this.count;
                    // A level of 1 or more adds the landing-aids toggle, so an index with no level
                    // never shows it.
                    if (flags >= 1) {
                        // Both sides open a replace group with their own key and close it, so the
                        // group shape stays the same whichever branch runs.
                        composer.startReplaceGroup(172459687);
                        String label = ComposeUiUtils.resolveStringResource((TextResource) StatusStrings.landingAidsLabel.getValue(), composer);
                        boolean isEnabled = itemState.landingAidsEnabled;
                        // The timeout is 20000 mapped through modifierLambda, whatever Number type
                        // it returns.
                        long timeout = ((Number) lambda.invoke(Long.valueOf(20000L))).longValue();
                        // Using | rather than || runs every changed check on each pass; the action
                        // is rebuilt and stored back when onClick, count or itemState differs, or
                        // when the slot still holds the empty marker.
                        boolean m = composer.changedInstance(onClick) | composer.changed(count) | composer.changed(itemState);
                        Object row = composer.rememberedValue();
                        if (m || row == emptyMarker) {
                            row = new ItemToggleAction(onClick, count, itemState, (byte) 0);
                            composer.updateRememberedValue(row);
                        }
                        CollectionUtils.toolItem(ToolIcon.LandingAids, label, isEnabled, index, 1948, timeout, duration, (ContentSlot3) row, composer, 24582);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(172710508);
                        composer.end(false);
                    }
                    // Only selected index 1 hides the deicing toggle; an out-of-range index such
                    // as -1 still shows it.
                    if (itemIndex != 1) {
                        composer.startReplaceGroup(172774058);
                        String itemText = ComposeUiUtils.resolveStringResource((TextResource) StatusStrings.deicingLabel.getValue(), composer);
                        boolean isActive = itemState.deicingEnabled;
                        long timeout2 = ((Number) lambda.invoke(Long.valueOf(15000L))).longValue();
                        boolean m2 = composer.changedInstance(onClick) | composer.changed(count) | composer.changed(itemState);
                        Object clickHandler = composer.rememberedValue();
                        if (m2 || clickHandler == emptyMarker) {
                            // Same inputs as the landing-aids action but selector 1 instead of 0.
                            clickHandler = new ItemToggleAction(onClick, count, itemState, (byte) 1);
                            composer.updateRememberedValue(clickHandler);
                        }
                        CollectionUtils.toolItem(ToolIcon.Deicing, itemText, isActive, index, 1960, timeout2, duration, (ContentSlot3) clickHandler, composer, 24582);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(173021996);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return result;

            default:
                StatusEvent exerciseEvent = (StatusEvent) data;
                IntState isExpanded = (IntState) state;
                Composer composerObj = (Composer) p1;
                int extraFlag = ((Integer) p2).intValue();
                if (composerObj.shouldExecute(extraFlag & 1, (extraFlag & 3) != 2)) {
                    // A null event still opens and closes a group, so the group count matches the
                    // non-null branch.
                    if (exerciseEvent == null) {
                        composerObj.startReplaceGroup(367816425);
                        composerObj.end(false);
                    } else {
                        composerObj.startReplaceGroup(367816426);
                        // One of two keys opens this nested group depending on marked, and the
                        // single end below closes whichever was opened.
                        if (exerciseEvent.marked) {
                            composerObj.startReplaceGroup(1062669147);
                            String expandEvent = ComposeUiUtils.resolveStringResource((TextResource) EventStrings.markedLabel.getValue(), composerObj);
                            TextComposables.text(expandEvent, null, colors.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.label, composerObj, 0, 12582912, 131066);
                        } else {
                            composerObj.startReplaceGroup(-1416904475);
                        }
                        composerObj.end(false);
                        long duration = ((Number) lambda.invoke(Long.valueOf(exerciseEvent.time))).longValue();
                        Command buttonClick = this.onClick;
                        boolean m3 = composerObj.changedInstance(buttonClick);
                        int toggleIndex = this.index;
                        boolean m4 = m3 | composerObj.changed(toggleIndex);
                        int counter = this.count;
                        // The EventToggleAction is rebuilt when onClick, index, count or the event
                        // changes; isExpanded is only passed into it.
                        boolean m5 = m4 | composerObj.changed(counter) | composerObj.changed(exerciseEvent);
                        Object toggleHandler = composerObj.rememberedValue();
                        if (m5 || toggleHandler == emptyMarker) {
                            EventToggleAction handler = new EventToggleAction(buttonClick, toggleIndex, counter, exerciseEvent, isExpanded, (byte) 0);
                            composerObj.updateRememberedValue(handler);
                            toggleHandler = handler;
                        }
                        ComposeScreens.showDuration(duration, this.duration, false, (ContentSlot3) toggleHandler, composerObj, 0, 4);
                        composerObj.end(false);
                    }
                } else {
                    composerObj.skipToGroupEnd();
                }
                return result;
        }
    }

    /**
     * Kind-0 constructor: data is the label list and state the ItemState whose selectedIndex picks
     * one label and its level.
     */
    public AirportStatusSection(List data, ItemState state, ColorPalette style, int index, Command modifierLambda, long duration, Command onClick, int count) {
        this.kind = 0;
        this.data = data;
        this.state = state;
        this.style = style;
        this.index = index;
        this.modifierLambda = modifierLambda;
        this.duration = duration;
        this.onClick = onClick;
        this.count = count;
    }
}
