/*
 * Lets a road vehicle stand in for the route, fleet and vehicle views: each default method below
 * forwards one of those views' getters or setters to one of the road vehicle's own accessors
 * declared here. Nothing is stored or computed in the defaults. Each default is a single call, so
 * the two names it joins always read or write the same value, and an implementing class supplies
 * only the road-vehicle accessors.
 */
package unnamed;

import java.util.ArrayList;

/**
 * RouteAccess under the names a road vehicle (ItemMeasureState) keeps its values by. Sure pairs,
 * from the constructors and the rules that read them: the owner is getIndex, the model's speed
 * getOwnerLane, the capacity for a cargo extentForAnchor, the orders getChildren, the cargo
 * getLanes, the state bits (0xC0000000 when new) getStateBits, the gap limit getMaxItems. The
 * others pair by kind and starting value in declaration order; no rule reads them across kinds
 * yet. Where both sides use one name (getIndex, getItemIndex, get/setStartTime, get/setEndTime)
 * the road vehicle's meaning stands.
 */
public interface RoadAccess extends RouteAccess, FleetVehicle, Vehicle {
    /**
     * The accessors from here to getId are all that the defaults below call, so implementing them
     * is enough for every default in this interface.
     */
    int getStateBits();
    void setStateBits(int stateBits);
    boolean isSelected();
    void setSelected(boolean selected);
    long getStartTime();
    void setStartTime(long startTime);
    long getEndTime();
    void setEndTime(long endTime);
    int getScrollOffset();
    void setScrollOffset(int scrollOffset);
    boolean isLocked();
    void setLocked(boolean locked);
    int getSpacing();
    void setSpacing(int spacing);
    int getMainAxisSize();
    void setMainAxisSize(int mainAxisSize);
    int getOffset();
    void setOffset(int offset);
    int extentForAnchor(int anchor);
    long getContentStamp();
    void setContentStamp(long contentStamp);
    int getIndex();
    ArrayList getChildren();
    int getOrder();
    void setOrder(int order);
    long getFrameTime();
    void setFrameTime(long frameTime);
    int getItemIndex();
    void setItemIndex(int itemIndex);
    int getSizeFactor();
    void setSizeFactor(int sizeFactor);
    int getLastSize();
    void setLastSize(int lastSize);
    boolean isPlaced();
    void setPinned(boolean pinned);
    long getTimestamp();
    void setTimestamp(long timestamp);
    int getVisibleIndex();
    void setVisibleIndex(int visibleIndex);
    int getMaxItems();
    void setMaxItems(int maxItems);
    int getOwnerLane();
    int getAnchorIndex();
    void setAnchorIndex(int anchorIndex);
    int getFocusIndex();
    void setFocusIndex(int focusIndex);
    ArrayList[] getLanes();
    int getId();

    @Override
    default int getGroupIndex() {
        return getIndex();
    }

    @Override
    default ArrayList getCandidates() {
        return getChildren();
    }

    @Override
    default ArrayList[] getBuckets() {
        return getLanes();
    }

    /**
     * The index passed in is handed on unchanged as the cargo index, so weightOf(2) returns
     * extentForAnchor(2).
     */
    @Override
    default int weightOf(int currentIndex) {
        return extentForAnchor(currentIndex);
    }

    /**
     * The limit and the state bits are one value: setLimit(v) goes straight to setStateBits(v),
     * and getLimit reads back whatever getStateBits returns.
     */
    @Override
    default int getLimit() {
        return getStateBits();
    }

    @Override
    default void setLimit(int v) {
        setStateBits(v);
    }

    @Override
    default int getGapLimit() {
        return getMaxItems();
    }

    @Override
    default void setGapLimit(int v) {
        setMaxItems(v);
    }

    /**
     * Only a setter is given here, and it writes through setItemIndex; getIndex reads through its
     * own accessor, so this default never touches that one.
     */
    @Override
    default void setIndex(int i) {
        setItemIndex(i);
    }

    /**
     * The sequence number is kept in the last-size value, so setSequence(v) and setLastSize(v)
     * have the same effect.
     */
    @Override
    default int getSequence() {
        return getLastSize();
    }

    @Override
    default void setSequence(int v) {
        setLastSize(v);
    }

    @Override
    default int getMaxCount() {
        return getSpacing();
    }

    @Override
    default void setMaxCount(int v) {
        setSpacing(v);
    }

    @Override
    default int getMinLength() {
        return getVisibleIndex();
    }

    @Override
    default void setMinLength(int v) {
        setVisibleIndex(v);
    }

    @Override
    default int getRouteLength() {
        return getAnchorIndex();
    }

    @Override
    default void setRouteLength(int v) {
        setAnchorIndex(v);
    }

    @Override
    default int getTrackIndex() {
        return getFocusIndex();
    }

    @Override
    default void setTrackIndex(int v) {
        setFocusIndex(v);
    }

    @Override
    default int getWeight() {
        return getMainAxisSize();
    }

    @Override
    default void setWeight(int v) {
        setMainAxisSize(v);
    }

    @Override
    default int getWidth() {
        return getSizeFactor();
    }

    @Override
    default void setWidth(int v) {
        setSizeFactor(v);
    }

    @Override
    default int getProgress() {
        return getScrollOffset();
    }

    @Override
    default void setProgress(int v) {
        setScrollOffset(v);
    }

    @Override
    default int getMinDepth() {
        return getOffset();
    }

    @Override
    default void setMinDepth(int v) {
        setOffset(v);
    }

    /**
     * The last update time is the frame time, so setLastUpdate and setFrameTime write the same
     * value.
     */
    @Override
    default long getLastUpdate() {
        return getFrameTime();
    }

    @Override
    default void setLastUpdate(long v) {
        setFrameTime(v);
    }

    /**
     * A duration is kept in the start-time value: setDuration(v) and setStartTime(v) are the same
     * call, and getDuration returns the start time.
     */
    @Override
    default long getDuration() {
        return getStartTime();
    }

    @Override
    default void setDuration(long v) {
        setStartTime(v);
    }

    @Override
    default long getLastTime() {
        return getContentStamp();
    }

    @Override
    default void setLastTime(long v) {
        setContentStamp(v);
    }

    /**
     * Visibility is read through isPlaced, but setVisible below writes through setPinned, so the
     * getter and setter of this pair go through different accessors.
     */
    @Override
    default boolean isVisible() {
        return isPlaced();
    }

    @Override
    default void setVisible(boolean v) {
        setPinned(v);
    }

    /**
     * Active is the locked flag: setActive(true) and setLocked(true) are the same call.
     */
    @Override
    default boolean isActive() {
        return isLocked();
    }

    @Override
    default void setActive(boolean v) {
        setLocked(v);
    }
}
