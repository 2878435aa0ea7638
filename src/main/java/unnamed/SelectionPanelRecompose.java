/*
 * Holds every argument of one BoardOverlay.SelectionPanel call, so the composer can run that call
 * again. invoke passes the arguments back in their declared order, with the composer it is handed
 * and the saved changed bits.
 */
package unnamed;

/**
 * Replays a SelectionPanel call with its arguments. kind tells which of the composable's exits
 * registered it; every kind replays the same call.
 */
public final class SelectionPanelRecompose implements ComposeFunction {
    public final FrameSyncer state;
    public final RouteCache open;
    public final ListViewModel zoom;
    public final ActionItem processToExit;
    public final ContentSlot3 scale;
    public final ContentSlot3 greenSize;
    public final ContentSlot3 relayout;
    public final Command fadeAnim;
    public final StateHolder checked;
    public final ContentSlot3 showLabel;
    public final boolean handle;
    public final ContentSlot3 scale2;
    public final boolean breakDownMemory;
    public final ContentSlot3 snapshots;
    /**
     * The changed bits of the first call. invoke reuses these rather than the changedArg it
     * receives.
     */
    public final int changed;
    public final byte kind;

    public SelectionPanelRecompose(FrameSyncer state, RouteCache open, ListViewModel zoom, ActionItem processToExit,
            ContentSlot3 scale, ContentSlot3 greenSize, ContentSlot3 relayout, Command fadeAnim, StateHolder checked,
            ContentSlot3 showLabel, boolean handle, ContentSlot3 scale2, boolean breakDownMemory, ContentSlot3 snapshots,
            int changed, byte kind) {
        this.state = state;
        this.open = open;
        this.zoom = zoom;
        this.processToExit = processToExit;
        this.scale = scale;
        this.greenSize = greenSize;
        this.relayout = relayout;
        this.fadeAnim = fadeAnim;
        this.checked = checked;
        this.showLabel = showLabel;
        this.handle = handle;
        this.scale2 = scale2;
        this.breakDownMemory = breakDownMemory;
        this.snapshots = snapshots;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Bit 0 is ORed in before ComposerUtil.updateChangedFlags, so the replay always carries it
        // set, whatever the first call held. The argument order must stay the one SelectionPanel
        // declares, because swapping two ContentSlot3 fields or the two booleans would still
        // compile.
        BoardOverlay.SelectionPanel(this.state, this.open, this.zoom, this.processToExit, this.scale, this.greenSize,
                this.relayout, this.fadeAnim, this.checked, this.showLabel, this.handle, this.scale2, this.breakDownMemory,
                this.snapshots, (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
