package unnamed;

/**
 * An entry taken from the goal form's list: kind 4 a town for the place kind, kind 5 an industry
 * (by its place in the world's industries, as goals name it). The list closes.
 */
public final class PlaceLambda implements aa0 {
    public final PanelKind placeKind;
    public final GameState session;
    public final TownState form;
    public final Object entry;
    public final StateHolder openList;
    public final byte kind;

    public PlaceLambda(PanelKind placeKind, TownState form, NameEntry entry, StateHolder openList, byte kind) {
        this.placeKind = placeKind;
        this.session = null;
        this.form = form;
        this.entry = entry;
        this.openList = openList;
        this.kind = kind;
    }

    public PlaceLambda(GameState session, TownState form, Anchor entry, StateHolder openList, byte kind) {
        this.placeKind = PanelKind.Place;
        this.session = session;
        this.form = form;
        this.entry = entry;
        this.openList = openList;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 4) {
            this.form.take(this.placeKind, ((NameEntry) this.entry).id);
        } else {
            this.form.take(PanelKind.Place, this.session.industries.indexOf(this.entry));
        }
        this.openList.setValue(null);
        return Unit.INSTANCE;
    }
}
