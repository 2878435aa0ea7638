package unnamed;

import java.util.ArrayList;

/**
 * A vehicle of the trains (TrainConsist, in WorldMap.trains), road vehicles (ItemMeasureState, in
 * WorldMap.agents) or ships (Track, in WorldMap.ships) as the fleet rules (FleetRules, Routing,
 * VehicleRules) and the world's checksum read any of them; each kind answers from its own fields.
 * The orders and the current order are FleetVehicle's. Condition is kept in hundredths of a
 * percent (10000 as good as new).
 */
public interface Vehicle extends FleetVehicle {
    int getId();

    // The owning company's slot.
    int getOwner();

    void setOwner(int owner);

    // The catalog index of the model it was bought as (a train's lead car).
    int getModel();

    // Its own name, "" while the screens number it.
    String getName();

    void setName(String name);

    // Its number among its owner's vehicles of the kind (1 up).
    int getUnitNumber();

    int getBoughtDay();

    boolean isInDepot();

    boolean isStopped();

    void setStopped(boolean stopped);

    boolean isBroken();

    int getReliability();

    // Bound for a depot to be serviced.
    boolean isServicing();

    // What it was bought for, and this year's income.
    long getValue();

    long getProfit();

    long getLastMoved();

    int getCurrentSpeed();

    int getCapacity();

    int getBreakdowns();

    // The cargo aboard, one list of Cargo per cargo kind.
    ArrayList[] getHolds();
}
