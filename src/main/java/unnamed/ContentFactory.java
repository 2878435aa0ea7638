package unnamed;

/**
 * A tap on one of the town panel's action rows (TransactionListContent's town kind): it sends the
 * company's town action of that row (TownAction) through the panel's action sink, then closes it.
 */
public final class ContentFactory implements ContentSlot3 {
    public final Command actions;
    public final int company;
    public final NameEntry town;
    public final int type;
    public final ContentSlot3 onClose;

    public ContentFactory(Command actions, int company, NameEntry town, int type, ContentSlot3 onClose) {
        this.actions = actions;
        this.company = company;
        this.town = town;
        this.type = type;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke() {
        this.actions.invoke(new HistoryAction(this.company, this.town.id, this.type));
        this.onClose.invoke();
        return UnitValue.INSTANCE;
    }
}
