package unnamed;

import java.util.ArrayList;

/**
 * What every vehicle kind (trains, road vehicles, ships, aircraft) shares: its orders, its cargo
 * and the few counters the economy, the saves and the checksum read without knowing the kind.
 */
public interface NodeInfo {
    int getId();

    // Owning company slot.
    int getCursor();

    // Index of the current order in getHistory.
    int getOrder();

    // The order list: stop ids visited in turn.
    ArrayList getHistory();

    // Cargo aboard, one list of lots per cargo kind.
    ArrayList[] getBuckets();

    // Capacity for one cargo kind; 0 for the kinds the vehicle cannot carry.
    int countItems(int cargo);

    // Rating of the vehicle's model, used for the station ratings it earns.
    int getLevel();

    // Profit so far this year.
    long getTimeOffset();

    void setTimeOffset(long profit);

    // Week of the last replacement check.
    int getFlags();

    void setFlags(int week);

    boolean isReady();

    void setReady(boolean ready);
}
