/*
 * Lets code written against RouteAccess read and change a train's values without knowing the
 * train's own names. Each default method forwards one generic accessor to exactly one train-named
 * getter or setter declared here, and every generic setter goes to the setter matching its
 * getter's target. The defaults hold no state and convert no value. An implementing class needs to
 * supply only the train-named methods.
 */
package unnamed;

import java.util.ArrayList;

/**
 * RouteAccess under the names a train (TrainConsist) keeps its values by. Sure pairs, from the
 * constructors and the rules that read them: the owner is getLengthMeters, the speed of its model
 * getTotalHeight, the capacity for a cargo sumForOffset, the orders getOrderQueue, the state bits
 * (0xC0000000 when new) getLockMask, the gap limit getMaxLength. The others pair by kind and
 * starting value in declaration order, as the road vehicle's (RoadAccess) line up with the train's
 * field for field; no rule reads them across kinds yet.
 */
public interface TrainAccess extends RouteAccess, FleetVehicle, Vehicle {
    long getLastSignal();
    void setLastSignal(long v);
    long getPendingTimestamp();
    void setPendingTimestamp(long v);
    int getSliceIndex();
    void setSliceIndex(int v);
    int getMaxLength();
    void setMaxLength(int v);
    long getDistance();
    void setDistance(long v);
    /**
     * Has no setter here, so getItemIndex below is read-only through this interface.
     */
    int getTotalHeight();
    boolean getDoorOpen();
    void setDoorOpen(boolean open);
    int getState();
    void setState(int state);
    int getCurrentSegment();
    void setCurrentSegment(int index);
    int getPriority();
    void setPriority(int priority);
    int getLastLoadIndex();
    void setLastLoadIndex(int v);
    /**
     * getBuckets, getId and getOrder/setOrder are declared here but no default below forwards to
     * them; callers reach them by these names only.
     */
    ArrayList[] getBuckets();
    boolean getBrakeEngaged();
    void setBrakeEngaged(boolean v);
    int getCapacity();
    void setCapacity(int capacity);
    int getTargetIndex();
    void setTargetIndex(int v);
    long getDeadline();
    void setDeadline(long deadline);
    int getLockMask();
    void setLockMask(int mask);
    boolean getSleeping();
    void setSleeping(boolean v);
    long getTimeStamp();
    void setTimeStamp(long t);
    int getNextStop();
    void setNextStop(int v);
    int getId();
    int getOrder();
    void setOrder(int order);
    int getLengthUnits();
    void setLengthUnits(int v);
    int getCurrentStop();
    void setCurrentStop(int stopId);
    int sumForOffset(int offset);
    /**
     * Read-only like getTotalHeight: no setLengthMeters exists, so the group index cannot be
     * written through TrainAccess.
     */
    int getLengthMeters();
    ArrayList getOrderQueue();

    @Override
    default int getGroupIndex() {
        return getLengthMeters();
    }

    @Override
    default int getItemIndex() {
        return getTotalHeight();
    }

    @Override
    default ArrayList getCandidates() {
        return getOrderQueue();
    }

    /**
     * The index passes straight through as the cargo offset, unchecked: weightOf(3) is
     * sumForOffset(3), the capacity for cargo 3.
     */
    @Override
    default int weightOf(int currentIndex) {
        return sumForOffset(currentIndex);
    }

    /**
     * The state bits are read as a signed int: a new train's 0xC0000000 comes back as -1073741824.
     */
    @Override
    default int getLimit() {
        return getLockMask();
    }

    @Override
    default void setLimit(int v) {
        setLockMask(v);
    }

    @Override
    default int getGapLimit() {
        return getMaxLength();
    }

    @Override
    default void setGapLimit(int v) {
        setMaxLength(v);
    }

    @Override
    default int getIndex() {
        return getCurrentSegment();
    }

    @Override
    default void setIndex(int v) {
        setCurrentSegment(v);
    }

    @Override
    default int getSequence() {
        return getTargetIndex();
    }

    @Override
    default void setSequence(int v) {
        setTargetIndex(v);
    }

    @Override
    default int getMaxCount() {
        return getNextStop();
    }

    @Override
    default void setMaxCount(int v) {
        setNextStop(v);
    }

    @Override
    default int getMinLength() {
        return getSliceIndex();
    }

    @Override
    default void setMinLength(int v) {
        setSliceIndex(v);
    }

    /**
     * The route length is the train's priority value as it stands, with no scaling.
     */
    @Override
    default int getRouteLength() {
        return getPriority();
    }

    @Override
    default void setRouteLength(int v) {
        setPriority(v);
    }

    @Override
    default int getTrackIndex() {
        return getLastLoadIndex();
    }

    @Override
    default void setTrackIndex(int v) {
        setLastLoadIndex(v);
    }

    @Override
    default int getWeight() {
        return getLengthUnits();
    }

    @Override
    default void setWeight(int v) {
        setLengthUnits(v);
    }

    @Override
    default int getWidth() {
        return getCapacity();
    }

    @Override
    default void setWidth(int v) {
        setCapacity(v);
    }

    @Override
    default int getProgress() {
        return getState();
    }

    @Override
    default void setProgress(int v) {
        setState(v);
    }

    @Override
    default int getMinDepth() {
        return getCurrentStop();
    }

    @Override
    default void setMinDepth(int v) {
        setCurrentStop(v);
    }

    /**
     * The two time bounds cross over by name: the start is the pending timestamp, while the end is
     * the last signal.
     */
    @Override
    default long getStartTime() {
        return getPendingTimestamp();
    }

    @Override
    default void setStartTime(long v) {
        setPendingTimestamp(v);
    }

    @Override
    default long getEndTime() {
        return getLastSignal();
    }

    @Override
    default void setEndTime(long v) {
        setLastSignal(v);
    }

    @Override
    default long getLastUpdate() {
        return getDeadline();
    }

    @Override
    default void setLastUpdate(long v) {
        setDeadline(v);
    }

    /**
     * The duration is the stored timestamp itself, not a difference between two times.
     */
    @Override
    default long getDuration() {
        return getTimeStamp();
    }

    @Override
    default void setDuration(long v) {
        setTimeStamp(v);
    }

    /**
     * The last time is the stored distance, a long carried across unchanged.
     */
    @Override
    default long getLastTime() {
        return getDistance();
    }

    @Override
    default void setLastTime(long v) {
        setDistance(v);
    }

    /**
     * The three flags pair as: selected with sleeping, visible with brake engaged, active with
     * door open. Setting one through either name sets the same train field.
     */
    @Override
    default boolean isSelected() {
        return getSleeping();
    }

    @Override
    default void setSelected(boolean v) {
        setSleeping(v);
    }

    @Override
    default boolean isVisible() {
        return getBrakeEngaged();
    }

    @Override
    default void setVisible(boolean v) {
        setBrakeEngaged(v);
    }

    @Override
    default boolean isActive() {
        return getDoorOpen();
    }

    @Override
    default void setActive(boolean v) {
        setDoorOpen(v);
    }
}
