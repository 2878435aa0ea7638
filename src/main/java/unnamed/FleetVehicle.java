package unnamed;

import java.util.ArrayList;

/**
 * Any vehicle of the four fleets (trains, road vehicles, ships, aircraft) as the save code walks
 * them in one loop: its orders and current order, and the timetable, service and statistics
 * values every kind keeps alike in its FleetBook.
 */
public interface FleetVehicle {
    ArrayList getOrders();

    int getOrder();

    void setOrder(int order);

    FleetBook book();

    // Days (or percent of reliability, with serviceByPercent) between depot visits.
    default int getServiceInterval() {
        return book().serviceInterval;
    }

    default void setServiceInterval(int interval) {
        book().serviceInterval = interval;
    }

    default boolean isServiceByPercent() {
        return book().serviceByPercent;
    }

    default void setServiceByPercent(boolean byPercent) {
        book().serviceByPercent = byPercent;
    }

    // Left out of the company's vehicle lists.
    default boolean isHidden() {
        return book().hidden;
    }

    default void setHidden(boolean hidden) {
        book().hidden = hidden;
    }

    // The station the vehicle last left (-1 for none) and the tick it left, for the link times.
    default int getLinkFrom() {
        return book().linkFrom;
    }

    default void setLinkFrom(int station) {
        book().linkFrom = station;
    }

    default long getLinkSince() {
        return book().linkSince;
    }

    default void setLinkSince(long tick) {
        book().linkSince = tick;
    }

    // The cargo units it carried on its last leg, for the link statistics.
    default int getLoad() {
        return book().load;
    }

    default void setLoad(int load) {
        book().load = load;
    }

    // The timetabled service it runs (Service.getKey, -1 for none), when it last left and arrived
    // (-1 for not yet), and how late it ran (ticks, negative for early).
    default int getServiceId() {
        return book().serviceId;
    }

    default void setServiceId(int key) {
        book().serviceId = key;
    }

    default long getDepartedAt() {
        return book().departedAt;
    }

    default void setDepartedAt(long tick) {
        book().departedAt = tick;
    }

    default long getArrivedAt() {
        return book().arrivedAt;
    }

    default void setArrivedAt(long tick) {
        book().arrivedAt = tick;
    }

    default int getLateness() {
        return book().lateness;
    }

    default void setLateness(int ticks) {
        book().lateness = ticks;
    }

    // The company's upgrade rule (0..6) it follows, -1 for none, and whether its upgrade waits.
    default int getUpgradeRule() {
        return book().upgradeRule;
    }

    default void setUpgradeRule(int rule) {
        book().upgradeRule = rule;
    }

    default boolean isUpgradeHeld() {
        return book().upgradeHeld;
    }

    default void setUpgradeHeld(boolean held) {
        book().upgradeHeld = held;
    }

    // Stops made since the count was last read, and the cell it heads for (-1 for none).
    default int getStopCount() {
        return book().stopCount;
    }

    default void setStopCount(int count) {
        book().stopCount = count;
    }

    default int getTargetTile() {
        return book().targetTile;
    }

    default void setTargetTile(int tile) {
        book().targetTile = tile;
    }
}
