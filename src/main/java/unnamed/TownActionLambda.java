package unnamed;

/**
 * The goal form's buttons for a place kind (a town, the second town or the industry): kind 12
 * picks it on the board (onPick, the host's pick), kind 13 opens the form's list of them, or
 * closes it when it is the one open.
 */
public final class TownActionLambda implements aa0 {
    public final Command onPick;
    public final PanelKind placeKind;
    public final StateHolder openList;
    public final byte kind;

    public TownActionLambda(Command onPick, PanelKind placeKind, byte kind) {
        this.onPick = onPick;
        this.placeKind = placeKind;
        this.openList = null;
        this.kind = kind;
    }

    public TownActionLambda(PanelKind placeKind, StateHolder openList, byte kind) {
        this.onPick = null;
        this.placeKind = placeKind;
        this.openList = openList;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 12) {
            this.onPick.invoke(this.placeKind);
        } else {
            this.openList.setValue(this.openList.getValue() == this.placeKind ? null : this.placeKind);
        }
        return Unit.INSTANCE;
    }
}
