package unnamed;

/**
 * The board search's name for a town action (TownAction): company pays town townIndex for action
 * actionType.
 */
public final class PlaceRoute extends TownAction {
    public PlaceRoute(int company, int townIndex, int actionType) {
        super(company, townIndex, actionType);
    }
}
