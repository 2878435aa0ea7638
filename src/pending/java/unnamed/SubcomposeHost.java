/*
 * Holds the attached SubcompositionState and three ActionHandlers, tagged 0, 1 and 2, that each
 * receive this host. getState reports an error when no state is attached.
 */
package unnamed;

public final class SubcomposeHost {
    public SubcompositionState state;

    public final ActionHandler measureSlot = new ActionHandler(this, (byte) 0);
    public final ActionHandler layoutSlot = new ActionHandler(this, (byte) 1);
    public final ActionHandler disposeSlot = new ActionHandler(this, (byte) 2);

    public final SubcompositionState getState() {
        SubcompositionState state = this.state;
        if (state != null) return state;

        PieceFunction.throwIllegalArgument("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
