/*
 * Captures one call's state holder, dispatcher and two content slots, then hands them unchanged to
 * TransitRenderer.renderCalendarSheet on invoke, together with the composer it is given and flags
 * derived from the captured changed value.
 */
package unnamed;

/**
 * Replays a renderCalendarSheet call with its arguments. kind tells which of the composable's exits
 * registered it; every kind replays the same call.
 */
public final class CalendarSheetLambda implements ComposeFunction {
    public final StateHolderFlow holder;
    public final Command controlDispatcher;
    public final ContentSlot3 calendarOpenChange;
    public final ContentSlot3 closeAction;
    public final int changed;
    public final byte kind;

    public CalendarSheetLambda(StateHolderFlow holder, Command controlDispatcher, ContentSlot3 calendarOpenChange,
            ContentSlot3 closeAction, int changed, byte kind) {
        this.holder = holder;
        this.controlDispatcher = controlDispatcher;
        this.calendarOpenChange = calendarOpenChange;
        this.closeAction = closeAction;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The flags come only from the captured changed value with bit 0 set, so 4 becomes 5,
        // before updateChangedFlags adjusts them; changedArg plays no part.
        TransitRenderer.renderCalendarSheet(this.holder, this.controlDispatcher, this.calendarOpenChange, this.closeAction,
                (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
