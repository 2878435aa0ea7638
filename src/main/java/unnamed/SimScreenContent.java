package unnamed;

import java.util.ArrayList;
import java.util.List;

// Composable body that renders the panel matching the kind of the current map target.
public final class SimScreenContent implements ComposeFunction {
    /**
     * target decides which panel is drawn. highlight, pendingSelection and pendingValue hold
     * selection marks that the branches below reset when the entity they point at is no longer
     * found. pendingRange is only handed on to DispatchTask.
     */
    public final WorldMap context;
    public final Callback onClick;
    public final Modifier modifier;
    // The worker's snapshot (FrameResult, the other version's BadgeSource).
    public final FrameResult snapshot;
    public final StateCell selection;
    public final CommandRequester commandSink;
    public final CameraState offset;
    public final StateCell target;
    public final StateCell highlight;
    public final ColorState scale;
    public final ViewportSource frameTime;
    public final StateCell pendingSelection;
    public final StateCell pendingValue;
    public final StateCell pendingRange;

    /**
     * All fourteen references are stored as given. No null checks are made here, and snapshot is
     * the only field the body tests for null.
     */
    public SimScreenContent(WorldMap context, Callback onClick, Modifier modifier, FrameResult snapshot, StateCell selection, CommandRequester commandSink, CameraState offset, StateCell target, StateCell highlight, ColorState scale, ViewportSource frameTime, StateCell pendingSelection, StateCell pendingValue, StateCell pendingRange) {
        this.context = context;
        this.onClick = onClick;
        this.modifier = modifier;
        this.snapshot = snapshot;
        this.selection = selection;
        this.commandSink = commandSink;
        this.offset = offset;
        this.target = target;
        this.highlight = highlight;
        this.scale = scale;
        this.frameTime = frameTime;
        this.pendingSelection = pendingSelection;
        this.pendingValue = pendingValue;
        this.pendingRange = pendingRange;
    }

    /**
     * Dispatches on what target holds, tested in a fixed order: TileMarker, IdleState,
     * ClearMarker, DepotMarker, RoadVehicle, StopMarker, PlatformMarker, AirportId, SignalMarker,
     * ZoneMarker, ForeignMarker, then null (all but TileMarker wait in SimScreenContentRest; the board
     * hands only a TileMarker here). On every path each composer.e0 is paired with a
     * composer.end(false) in nested order, even in branches that draw nothing. The method returns
     * Unit.INSTANCE unless the unsupported-type path throws.
     */
    @Override
    public final Object invoke(Object any, Object flags) {
        Composer composer = (Composer) any;
        // flags must be an Integer. Unboxing throws NullPointerException on null and
        // ClassCastException on any other type.
        int flagBits = (Integer) flags;
        // Only the low two bits of flagBits are read. For example, 2 passes 0 and false, while 3
        // passes 1 and true. When composer.V returns false, no panel runs and only composer.Y is
        // called.
        if (composer.shouldExecute(flagBits & 1, (flagBits & 3) != 2)) {
            StateCell target = this.target;
            // The value is read once, and every branch tests this local. A setValue on target
            // later in the same pass does not change which branch runs.
            SimValue value = (SimValue) target.getValue();
            boolean isTile = value instanceof TileMarker;
            WorldMap context = this.context;
            Modifier modifier = this.modifier;
            Object emptyMarker = Composer.EMPTY;
            if (isTile) {
                composer.startReplaceGroup(1550444063);
                TileMarker tile = (TileMarker) value;
                int tileId = tile.x;
                int tileIndex = tile.y;
                // This action is built only when composer.rememberedValue() returns the empty marker. No input
                // is checked before reuse, so it keeps the target cell it captured the first time.
                Object saved = composer.rememberedValue();
                if (saved == emptyMarker) {
                    // Clears the target (the first commit's StateSetterAction kind 19; that class waits over another version's AppScreen).
                    saved = (ContentSlot3) () -> {
                        target.setValue(null);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(saved);
                }
                ContentSlot3 callback = (ContentSlot3) saved;
                GameTools.K(context, tileId, tileIndex, this.onClick, callback, modifier, composer, 24576);
                composer.end(false);
            } else {
                // The panels of the other versions' map targets (IdleState, ClearMarker, DepotMarker,
                // RoadVehicle, StopMarker, PlatformMarker, AirportId, SignalMarker, ZoneMarker,
                // ForeignMarker) wait in SimScreenContentRest: each reads that version's snapshot lists
                // and network (SourceData) and calls a panel with no body anywhere.
                // A non-null value of any type not matched above emits an empty group
                // and then calls Failures.throwUnsupported(). The return null after
                // it is reached only if that call returns.
                if (value != null) {
                    composer.startReplaceGroup(1550447857);
                    composer.end(false);
                    Failures.throwUnsupported();
                    return null;
                }
                // A null target draws nothing. It still emits its own empty group with
                // a distinct key.
                composer.startReplaceGroup(824940648);
                composer.end(false);
            }
        } else {
            // Reached only when composer.V returned false. No state cell is read or written on
            // this path.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
