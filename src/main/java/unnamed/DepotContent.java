package unnamed;

/**
 * What a ship's depot controls show while it stands in its shipyard (kind 5): Renew for its cost,
 * handed to onSelect as the ship command code 8 (FleetRules).
 */
public final class DepotContent implements ComposeFunction {
    public final ShipInfo ship;
    public final la0 onSelect;
    public final int index;
    public final byte kind;

    public DepotContent(ShipInfo ship, la0 onSelect, int index, byte kind) {
        this.ship = ship;
        this.onSelect = onSelect;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object logical, Object changed) {
        Composer composer = (Composer) logical;
        switch (this.kind) {
            case 5: {
                String label = k70.g0((qt1) MainStrings.renewFor.getValue(), new Object[]{Money.format(this.ship.renewCost, composer)}, composer);
                aa0 renew = () -> this.onSelect.invoke(new OrderAction(this.index, false, this.ship.vehicleId, 8, new int[0]));
                ActionRows.buttonRow(zf.N(new ActionButton(AppIcon.Renew, label, false, false, renew, 28)), 0, composer, 0);
                return Unit.INSTANCE;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
