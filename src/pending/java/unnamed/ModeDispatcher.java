/*
 * Composable callback that shows a station lookup for a world and command: mode 0 renders
 * StationLookup.LookupDialog and every other mode LookupPanel, each with the same context, command
 * and listener.
 */
package unnamed;

public final class ModeDispatcher implements ComposeFunction {
    public final ContentSlot3 listener;
    public final byte mode;
    public final WorldMap context;
    public final Command callback;

    public ModeDispatcher(WorldMap worldMap, Command command, ContentSlot3 contentSlot3, int i, byte b) {
        this.mode = b;
        this.context = worldMap;
        this.callback = command;
        this.listener = contentSlot3;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // The dialog and panel receive different fixed values, 433 and 385, through
                // ComposerUtil.updateChangedFlags; the invocation's Integer argument is not
                // consulted.
                StationLookup.LookupDialog(this.context, this.callback, this.listener, composer, ComposerUtil.updateChangedFlags(433));
                break;
            default:
                StationLookup.LookupPanel(this.context, this.callback, this.listener, composer, ComposerUtil.updateChangedFlags(385));
                break;
        }
        return unit;
    }
}
