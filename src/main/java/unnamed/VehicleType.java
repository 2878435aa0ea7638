package unnamed;

/**
 * The kind of vehicle an order list belongs to, which decides the controls StopOrderControls offers
 * for a stop: trains get every option, road vehicles the load and skip options, ships the load
 * options, and aircraft (CRAFT) only the wait. The constants follow the fleets' order (trains, road
 * vehicles, ships, aircraft), so a fleet's number is its ordinal.
 */
public enum VehicleType {
    TRAIN,
    ROAD,
    SHIP,
    CRAFT
}
