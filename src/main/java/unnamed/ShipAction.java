package unnamed;

/**
 * The order list or the depot controls of a ship's card: hands onSelect the ship command
 * (OrderAction, FleetRules) for the company index and the ship: tag 0 the orders (code 1), given
 * the new order words; tag 1 the depot control's code (0 start or stop, 2 go to or cancel the
 * shipyard trip, 4 sell).
 */
public final class ShipAction implements la0 {
    public final la0 onSelect;
    public final int index;
    public final ShipInfo ship;
    public final byte tag;

    public ShipAction(la0 onSelect, int index, ShipInfo ship, byte tag) {
        this.onSelect = onSelect;
        this.index = index;
        this.ship = ship;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.tag) {
            case 0:
                this.onSelect.invoke(new OrderAction(this.index, false, this.ship.vehicleId, 1, (int[]) value));
                break;
            case 1:
                this.onSelect.invoke(new OrderAction(this.index, false, this.ship.vehicleId, ((Integer) value).intValue(), new int[0]));
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
