package unnamed;

import java.util.ArrayList;

/**
 * What the vehicle rules read and set on any vehicle, whatever its kind: its id, owner group,
 * current order and orders (candidates), cargo lists (buckets), the route and timing book-keeping
 * of the replacement and planning rules, and its width, visibility and selection on the map.
 */
public interface RouteAccess {
    int getIndex();
    int getId();
    int getGroupIndex();
    int getWidth();
    void setWidth(int v);
    boolean isVisible();
    void setVisible(boolean v);
    boolean isActive();
    void setActive(boolean v);
    int getItemIndex();
    int getOrder();
    void setOrder(int v);
    void setSelected(boolean v);
    boolean isSelected();
    void setIndex(int i);
    void setStartTime(long v);
    void setEndTime(long v);
    int weightOf(int currentIndex);
    void setMaxCount(int v);
    int getRouteLength();
    void setRouteLength(int v);
    int getTrackIndex();
    int getGapLimit();
    void setTrackIndex(int v);
    void setGapLimit(int v);
    void setDuration(long v);
    void setWeight(int v);
    void setLimit(int v);
    int getLimit();
    int getMaxCount();
    void setMinDepth(int v);
    int getSequence();
    void setSequence(int v);
    void setProgress(int v);
    int getProgress();
    int getMinDepth();
    long getDuration();
    int getWeight();
    long getStartTime();
    long getEndTime();
    void setMinLength(int v);
    int getMinLength();
    ArrayList[] getBuckets();
    void setLastTime(long v);
    long getLastTime();
    void setLastUpdate(long v);
    long getLastUpdate();
    ArrayList getCandidates();

    // The names the replacement rules (RouteUtil) read the same values by: the owning company
    // slot, the orders, and the state bits (0xC0000000 on a new vehicle).
    default int getOwnerId() {
        return getGroupIndex();
    }

    default ArrayList getLinkIds() {
        return getCandidates();
    }

    default void setFlags(int v) {
        setLimit(v);
    }

    // The renewal state (RouteUtil.updateCell): the last code the rules found for the vehicle,
    // whether its owner has been told (event 28), and whether the vehicle is kept out of renewal.
    int getStage();
    void setStage(int stage);
    boolean isQueued();
    void setQueued(boolean queued);
    boolean isBlocked();

    // A vehicle new from a renewal: its owner has not been told about it yet.
    default void setSettled(boolean settled) {
        setQueued(settled);
    }

    // The rival planner's names for the orders (each a place id in the low 16 bits, -1 with the
    // top bit set): its stops, and the two keys a route between two places is matched by.
    default ArrayList getStops() {
        return getCandidates();
    }

    default ArrayList getKeys() {
        return getCandidates();
    }
}
