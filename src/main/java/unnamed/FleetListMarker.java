package unnamed;

/**
 * The board's pick of a company's vehicle list (FleetPanels.vehicleList): owner is the company
 * whose vehicles it lists.
 */
public final class FleetListMarker {
    public final int owner;

    public FleetListMarker(int owner) {
        this.owner = owner;
    }
}
