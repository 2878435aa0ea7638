package unnamed;

import java.util.ArrayList;

/**
 * A road vehicle (ItemMeasureState, in WorldMap.agents) as its card (MapCellContent kind 2) reads
 * it, taken from the world when the card is drawn. lost and blocked have no state in this world
 * (the road vehicle rules keep neither), so they stay false.
 */
public final class RoadVehicleInfo {
    public final int vehicleId;
    public final int ownerIndex;
    public final int engineId;
    public final int[] orders;
    public final int currentOrder;
    public final boolean started;
    public final boolean inDepot;
    public final boolean headingToDepot;
    public final boolean brokenDown;
    public final boolean crashed;
    public final boolean turningAround;
    public final boolean loading;
    public boolean lost;
    public boolean blocked;
    // km/h, as the model's top speed.
    public final int speed;
    // Percent of as good as new; age in whole years since it was bought.
    public final int reliability;
    public final int age;
    public final long profitThisYear;
    public final long profitLastYear;
    // The first cargo aboard: its kind, what the vehicle holds of it (the card's CargoLoad takes
    // it as the capacity) and the amount.
    public final int cargoType;
    public final int cargoOrigin;
    public final int cargoAmount;
    // Its winter equipment tier (the road variants' index) and what renewing it in its garage costs.
    public final int variantIndex;
    public final long renewCost;
    // Autorenew (command 7) and seasonal equipment (command 20).
    public final boolean primaryToggle;
    public final boolean secondaryToggle;

    public RoadVehicleInfo(WorldMap world, ItemMeasureState vehicle) {
        this.vehicleId = vehicle.id;
        this.ownerIndex = vehicle.getOwner();
        this.engineId = vehicle.getModel();
        this.orders = FleetPanels.codes(vehicle.orders);
        this.currentOrder = vehicle.getOrder();
        this.started = vehicle.running;
        this.inDepot = vehicle.inDepot;
        this.headingToDepot = vehicle.hasFixedSize;
        this.brokenDown = vehicle.brokenDown;
        this.crashed = vehicle.crashTimer > 0;
        this.turningAround = vehicle.reversing;
        this.loading = vehicle.loading || vehicle.unloading;
        this.speed = (int) ((long) vehicle.speed * 2700 / 65536);
        this.reliability = vehicle.condition / 100;
        this.age = Math.max(0, world.getDay() - vehicle.boughtDay) / TimeRules.DAYS_PER_YEAR;
        this.profitThisYear = vehicle.income;
        this.profitLastYear = vehicle.lastYearProfit;
        int[] aboard = firstCargo(vehicle.lanes);
        this.cargoType = Math.max(aboard[0], 0);
        this.cargoOrigin = aboard[0] >= 0 ? vehicle.laneCapacity(aboard[0]) : 0;
        this.cargoAmount = aboard[1];
        this.variantIndex = vehicle.equipmentTier;
        this.renewCost = CharClassifier.scalePrice(world, vehicle.getType().value) - AgentMovement.getWaitPenalty(world, vehicle);
        this.primaryToggle = vehicle.autoRenew;
        this.secondaryToggle = vehicle.autoEquip;
    }

    /** The first kind of cargo in a vehicle's holds (-1 when they are empty) and the amount of it aboard. */
    static int[] firstCargo(ArrayList[] holds) {
        int type = -1;
        int amount = 0;
        for (int cargo = 0; cargo < holds.length && type < 0; cargo++) {
            for (Object lot : holds[cargo]) {
                amount += ((Cargo) lot).amount;
            }
            if (amount > 0) {
                type = cargo;
            }
        }
        return new int[] {type, amount};
    }
}
