package unnamed;

/**
 * The world's name for a town action (TownAction): History, which keeps the towns' days, applies it.
 */
public final class HistoryAction extends TownAction {
    public HistoryAction(int company, int townIndex, int actionType) {
        super(company, townIndex, actionType);
    }
}
