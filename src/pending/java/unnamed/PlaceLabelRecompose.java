/*
 * Holds six BoardOverlay.PlaceLabel arguments and the changed bits in final fields, so each invoke
 * repeats the same call with the Composer it is given and returns Unit.INSTANCE.
 */
package unnamed;

/**
 * Replays a PlaceLabel call with its arguments. kind tells which of the composable's exits
 * registered it; every kind replays the same call.
 */
public final class PlaceLabelRecompose implements ComposeFunction {
    public final GameMap map;
    public final int stroke;
    public final int board;
    public final Command onToggleCollapse;
    public final ContentSlot3 title;
    public final UiModifier onClick;
    public final int changed;
    public final byte kind;

    public PlaceLabelRecompose(GameMap map, int stroke, int board, Command onToggleCollapse, ContentSlot3 title,
            UiModifier onClick, int changed, byte kind) {
        this.map = map;
        this.stroke = stroke;
        this.board = board;
        this.onToggleCollapse = onToggleCollapse;
        this.title = title;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * changedArg is ignored; only the stored changed bits, with bit 0 ORed in, reach
     * ComposerUtil.updateChangedFlags. For example, a stored 6 becomes 7 before the update, and a
     * stored 7 stays 7.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        BoardOverlay.PlaceLabel(this.map, this.stroke, this.board, this.onToggleCollapse, this.title, this.onClick,
                (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
