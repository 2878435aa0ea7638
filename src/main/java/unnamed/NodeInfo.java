package unnamed;

import java.util.ArrayList;

/**
 * What every vehicle kind (trains, road vehicles, ships, aircraft) shares: its orders, its cargo
 * and the few counters the economy, the saves and the checksum read without knowing the kind.
 * Each kind and each caller names these differently; the defaults below map those names onto
 * the abstract ones.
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

    default int getOwnerId() {
        return getCursor();
    }

    default int getOwner() {
        return getCursor();
    }

    default int getLoad() {
        return getCursor();
    }

    default int getSlot() {
        return getCursor();
    }

    default ArrayList getStopIds() {
        return getHistory();
    }

    default ArrayList getQueue() {
        return getHistory();
    }

    default ArrayList[] getSlots() {
        return getBuckets();
    }

    default ArrayList[] getQueues() {
        return getBuckets();
    }

    default int getCapacity(int cargo) {
        return countItems(cargo);
    }

    default int getCargoAt(int cargo) {
        return countItems(cargo);
    }

    default int amountFor(int cargo) {
        return countItems(cargo);
    }

    default int getRating() {
        return getLevel();
    }

    default int getDepotRating() {
        return getLevel();
    }

    default int getSize() {
        return getLevel();
    }

    default long getProfit() {
        return getTimeOffset();
    }

    default void setProfit(long profit) {
        setTimeOffset(profit);
    }

    default long getTimestamp() {
        return getTimeOffset();
    }

    default void setTimestamp(long profit) {
        setTimeOffset(profit);
    }

    default int getColorCode() {
        return getFlags();
    }

    default void setColorCode(int week) {
        setFlags(week);
    }

    default int getMask() {
        return getFlags();
    }

    default void setMask(int week) {
        setFlags(week);
    }

    default boolean isActive() {
        return isReady();
    }

    default boolean getVisible() {
        return isReady();
    }

    default void setVisible(boolean ready) {
        setReady(ready);
    }

    default boolean isSelected() {
        return isReady();
    }

    default void setSelected(boolean ready) {
        setReady(ready);
    }
}
