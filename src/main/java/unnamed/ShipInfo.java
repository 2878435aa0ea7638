package unnamed;

/**
 * A ship (Track, in WorldMap.ships) as its card (MapCellContent kind 1) reads it, taken from the
 * world when the card is drawn. lost, stuck and an automatic service trip (autoService) have no
 * state in this world, nor has last year's profit: they stay false and 0.
 */
public final class ShipInfo {
    public final int vehicleId;
    public final int ownerIndex;
    public final int engineId;
    public final int[] orders;
    public final int currentOrder;
    public final boolean started;
    public final boolean inDepot;
    public final boolean headingToDepot;
    public final boolean brokenDown;
    public final boolean waiting;
    public final boolean loading;
    public boolean lost;
    public boolean stuck;
    public boolean autoService;
    // km/h, as the model's top speed.
    public final int speed;
    // Percent of as good as new; age in whole years since it was bought.
    public final int reliability;
    public final int age;
    public final long profitThisYear;
    public long profitLastYear;
    // The first cargo aboard: its kind, what the ship holds of it (the card's CargoLoad takes it as
    // the capacity) and the amount.
    public final int cargoType;
    public final int cargoOrigin;
    public final int cargoAmount;
    // What it sells for, and what renewing it in its shipyard costs (FleetRules, code 8).
    public final long saleValue;
    public final long renewCost;

    public ShipInfo(WorldMap world, Track ship) {
        this.vehicleId = ship.getId();
        this.ownerIndex = ship.getOwner();
        this.engineId = ship.getModel();
        this.orders = FleetPanels.codes(ship.orders);
        this.currentOrder = ship.order;
        this.started = !ship.isStopped;
        this.inDepot = ship.inDepot;
        this.headingToDepot = ship.needsService;
        this.brokenDown = ship.brokenDown;
        this.waiting = ship.waitTicks > 0 && !ship.loading;
        this.loading = ship.loading;
        this.speed = ship.speed;
        this.reliability = ship.condition / 100;
        this.age = Math.max(0, world.getDay() - ship.boughtDay) / TimeRules.DAYS_PER_YEAR;
        this.profitThisYear = ship.income;
        int[] aboard = RoadVehicleInfo.firstCargo(ship.cargo);
        this.cargoType = Math.max(aboard[0], 0);
        this.cargoOrigin = aboard[0] >= 0 ? ship.getCapacity() : 0;
        this.cargoAmount = aboard[1];
        this.saleValue = FleetRules.resale(world, ship);
        CatalogEntry model = (CatalogEntry) CollectionUtils.getOrNull(ship.getModel(), world.callbacks.catalog);
        long price = model == null ? 0L : WorldRules.scaledCost(world, model.price, Construction.VEHICLE_COSTS, 0, 12);
        this.renewCost = Math.max(price - this.saleValue, 0L);
    }
}
