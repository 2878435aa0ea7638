package unnamed;

/**
 * Replays a renderCalendarPicker call with its arguments. kind tells which of the composable's
 * exits registered it; every kind replays the same call.
 */
public final class CalendarPickerLambda implements ComposeFunction {
    public final StateHolderFlow holder;
    public final int stopId;
    public final Command controlDispatcher;
    public final ContentSlot3 closeAction;
    public final int changed;
    public final byte kind;

    public CalendarPickerLambda(StateHolderFlow holder, int stopId, Command controlDispatcher, ContentSlot3 closeAction,
            int changed, byte kind) {
        this.holder = holder;
        this.stopId = stopId;
        this.controlDispatcher = controlDispatcher;
        this.closeAction = closeAction;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        TransitRenderer.renderCalendarPicker(this.holder, this.stopId, this.controlDispatcher, this.closeAction,
                (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
