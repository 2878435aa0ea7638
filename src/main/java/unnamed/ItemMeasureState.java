package unnamed;

import java.util.ArrayList;

/**
 * Per-item mutable state. Many int and long fields start at -1, which the getters below return
 * before any setter runs.
 */
public final class ItemMeasureState implements RoadAccess {
    public long startTime;
    public long lastOffset;
    public int orderIndex;
    public boolean hasFixedSize;
    public int[] sizes;
    public int sizeCount;
    public long animationStamp;
    public int priority;
    public int maxSize;
    public int minOffset;
    public int pendingOffset;
    public boolean isHidden;
    public long lastFrameTime;
    public boolean isSelected;
    public boolean isPlaced;
    public boolean isLocked;
    public int layoutDirection;
    public boolean isDirty;
    public int revision;
    public int crossAxisSize;
    public int mainAxisSize;
    public long contentStamp;
    public int sizeFactor;
    public int scrollOffset;
    public boolean isAnimating;
    public int offset;
    public int startOffset;
    public int endOffset;
    public int baseline;
    public final Callbacks owner;
    public final int id;
    public int index;
    public final int slot;
    public int defaultSize;
    public int preferredAnchor;
    public String key;
    public int itemIndex;
    public int lastSize;
    public int spacing;
    public long endTime;
    public int visibleIndex;
    public long timestamp;
    public long frameTime;
    public boolean isEnabled;
    public final ArrayList[] lanes;
    public final ArrayList children;
    public int pendingIndex;
    public int estimatedSize;
    public boolean hasMeasured;
    public int stateBits;
    public int anchorIndex;
    public int maxItems;
    public int focusIndex;
    public boolean isActive;

    public ItemMeasureState(Callbacks owner, int id, int index, int slot, int defaultSize, int preferredAnchor) {
        // Fails fast with NullPointerException on a null owner.
        owner.getClass();
        this.owner = owner;
        this.id = id;
        this.index = index;
        this.slot = slot;
        this.defaultSize = defaultSize;
        this.preferredAnchor = preferredAnchor;
        this.key = "";
        this.itemIndex = -1;
        this.lastSize = -1;
        this.spacing = -1;
        this.endTime = -1L;
        this.visibleIndex = -1;
        this.timestamp = -1L;
        this.frameTime = -1L;
        this.isEnabled = true;
        // All 32 lane lists are created up front, so no entry of getLanes is ever null.
        ArrayList[] lists = new ArrayList[32];
        for (int i = 0; i < 32; i++) {
            lists[i] = new ArrayList<>();
        }
        this.lanes = lists;
        this.children = new ArrayList<>();
        this.orders = this.children;
        this.pendingIndex = -1;
        this.estimatedSize = 8500;
        this.hasMeasured = true;
        // Bits 30 and 31 set, which is 0xC0000000.
        this.stateBits = -1073741824;
        this.anchorIndex = -1;
        this.maxItems = Integer.MAX_VALUE;
        this.focusIndex = -1;
        this.isActive = true;
    }

    @Override
    public final int getStateBits() {
        return this.stateBits;
    }

    @Override
    public final boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public final void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final void setLocked(boolean locked) {
        this.isLocked = locked;
    }

    @Override
    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final int getSpacing() {
        return this.spacing;
    }

    @Override
    public final int getMainAxisSize() {
        return this.mainAxisSize;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    /**
     * Only the resolved anchor gets the owner's extent. Every other anchor gets 0.
     */
    @Override
    public final int extentForAnchor(int anchor) {
        return anchor == resolveAnchor() ? getOwnerState().extent : 0;
    }

    @Override
    public final void setStateBits(int stateBits) {
        this.stateBits = stateBits;
    }

    @Override
    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public final void setContentStamp(long contentStamp) {
        this.contentStamp = contentStamp;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final ArrayList getChildren() {
        return this.children;
    }

    @Override
    public final void setOrder(int order) {
        this.orderIndex = order;
    }

    @Override
    public final long getFrameTime() {
        return this.frameTime;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public final void setMainAxisSize(int mainAxisSize) {
        this.mainAxisSize = mainAxisSize;
    }

    @Override
    public final void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    @Override
    public final void setSizeFactor(int sizeFactor) {
        this.sizeFactor = sizeFactor;
    }

    @Override
    public final int getLastSize() {
        return this.lastSize;
    }

    @Override
    public final boolean isPlaced() {
        return this.isPlaced;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final long getEndTime() {
        return this.endTime;
    }

    @Override
    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public final void setVisibleIndex(int visibleIndex) {
        this.visibleIndex = visibleIndex;
    }

    @Override
    public final int getMaxItems() {
        return this.maxItems;
    }

    @Override
    public final long getContentStamp() {
        return this.contentStamp;
    }

    @Override
    public final int getOwnerLane() {
        return getOwnerState().lane;
    }

    @Override
    public final boolean isLocked() {
        return this.isLocked;
    }

    @Override
    public final int getScrollOffset() {
        return this.scrollOffset;
    }

    @Override
    public final int getItemIndex() {
        return this.itemIndex;
    }

    @Override
    public final void setAnchorIndex(int anchorIndex) {
        this.anchorIndex = anchorIndex;
    }

    @Override
    public final int getFocusIndex() {
        return this.focusIndex;
    }

    @Override
    public final ArrayList[] getLanes() {
        return this.lanes;
    }

    /**
     * setPinned and isPlaced share one field.
     */
    @Override
    public final void setPinned(boolean pinned) {
        this.isPlaced = pinned;
    }

    @Override
    public final int getSizeFactor() {
        return this.sizeFactor;
    }

    @Override
    public final void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    @Override
    public final int getAnchorIndex() {
        return this.anchorIndex;
    }

    @Override
    public final int getVisibleIndex() {
        return this.visibleIndex;
    }

    @Override
    public final void setLastSize(int lastSize) {
        this.lastSize = lastSize;
    }

    @Override
    public final void setFrameTime(long frameTime) {
        this.frameTime = frameTime;
    }

    @Override
    public final void setFocusIndex(int focusIndex) {
        this.focusIndex = focusIndex;
    }

    /**
     * Prefers preferredAnchor if the owner's laneIds contain it, otherwise the first lane id. It
     * returns -1 when laneIds is empty.
     */
    public final int resolveAnchor() {
        if (ArrayUtils.contains(getOwnerState().laneIds, this.preferredAnchor)) {
            return this.preferredAnchor;
        }
        Integer firstLane = ArrayUtils.firstOrNull(getOwnerState().laneIds);
        return firstLane != null ? firstLane.intValue() : -1;
    }

    /**
     * Returns null when there are no children. Otherwise orderIndex wraps around the list:
     * orderIndex 5 with 3 children picks index 2. orderIndex must be non-negative, or get throws.
     */
    public final Integer firstChild() {
        if (this.children.isEmpty()) {
            return null;
        }
        ArrayList list = this.children;
        return (Integer) list.get(this.orderIndex % list.size());
    }

    /**
     * A fixed size always wins. For example, 0x80000005 yields lane 5, while 0x90000005 or a
     * non-negative child falls back to defaultSize.
     */
    public final int resolveLane() {
        if (this.hasFixedSize) {
            return this.defaultSize;
        }
        Integer current = firstChild();
        if (current != null) {
            int value = current.intValue();
            // a lane sits in the low 16 bits when, of the 0x90000000 bits, only the sign bit is set
            Integer lane = (value & 0x90000000) == Integer.MIN_VALUE ? Integer.valueOf(value & 0xffff) : null;
            if (lane != null) {
                return lane.intValue();
            }
        }
        return this.defaultSize;
    }

    /**
     * Looked up on the owner on every call by slot, not cached.
     */
    public final Area getOwnerState() {
        return this.owner.stateAt(this.slot);
    }

    /**
     * Returns -2 when not fixed and there are no children, and -1 when fixed or the chosen child
     * has its sign bit set. Otherwise it returns the low 16 bits: 0x00010003 gives 3. Unlike
     * resolveLane, this accepts only non-negative values.
     */
    public final int getCurrentLane() {
        if (!this.hasFixedSize) {
            if (this.children.isEmpty()) {
                return -2;
            }
            Object obj = this.children.get(this.orderIndex % this.children.size());
            // A null child throws NullPointerException here.
            obj.getClass();
            int value = ((Number) obj).intValue();
            if ((value & Integer.MIN_VALUE) == 0) {
                return value & 0xffff;
            }
        }
        return -1;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final int getOrder() {
        return this.orderIndex;
    }

    // The renewal rules' last code for the vehicle (RouteUtil.updateCell) and whether the owner
    // has been told of it; altRouting (the owner's command 13, as an aircraft's expressMode) keeps
    // the vehicle out of renewal.
    public int renewalStage;
    public boolean renewalQueued;
    public boolean altRouting;

    @Override
    public final int getStage() {
        return this.renewalStage;
    }

    @Override
    public final void setStage(int stage) {
        this.renewalStage = stage;
    }

    @Override
    public final boolean isQueued() {
        return this.renewalQueued;
    }

    @Override
    public final void setQueued(boolean queued) {
        this.renewalQueued = queued;
    }

    @Override
    public final boolean isBlocked() {
        return this.altRouting;
    }

    // The road vehicle's own state as the save codec (SaveCodec) reads and writes it, under the
    // names the vehicle rules (AgentMovement's Agent) use too: its number among the owner's road
    // vehicles, rank, group and since when, livery, in depot (stopped is !running), where it is
    // (position = cell << 4 | step, progress along the step, speed), the cargo's last tick and this
    // year's income, the path it saved (or null) and how far along, the last tick it moved, price and
    // purchase day, condition and breakdowns, waiting / loading state, the road slot it holds and
    // the last station it served, and its profit over all years.
    public int unitNumber;
    public int rank;
    public int groupId = -1;
    public long groupSince;
    public int livery = -1;
    public boolean inDepot;
    public int position;
    public int progress;
    public long cargoTick;
    public long income;
    public boolean reversing;
    public int[] savedPath;
    public int savedIndex;
    public long lastMoved;
    public int price;
    public int boughtDay;
    public int condition;
    public int breakdowns;
    public int breakdownTicks;
    public boolean brokenDown;
    public boolean needsService;
    public int waitTicks;
    public boolean loading;
    public boolean unloading;
    public int roadSlot = -1;
    public int lastStation = -1;
    public long lifetimeProfit;

    public final int getRank() {
        return this.rank;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public final long getGroupSince() {
        return this.groupSince;
    }

    public final void setGroupSince(long tick) {
        this.groupSince = tick;
    }

    public final int getLivery() {
        return this.livery;
    }

    public final void setLivery(int livery) {
        this.livery = livery;
    }

    public final long getCargoTick() {
        return this.cargoTick;
    }

    public final void setCargoTick(long tick) {
        this.cargoTick = tick;
    }

    /** The state bits a save keeps for the vehicle (0xC0000000 when new). */
    public final int getState() {
        return getStateBits();
    }

    public final void setState(int state) {
        setStateBits(state);
    }

    /** The owning company's slot. */
    public final int getOwner() {
        return getIndex();
    }

    // The road vehicle rules' names (AgentMovement): the orders are the children list, the cargo
    // the lanes, the model getOwnerState; the depot it heads for is defaultSize (hasFixedSize set
    // while it goes there, isAnimating when the trip was not ordered), the stop it just served
    // itemIndex, the owner index and its place in the fleet id.
    public final ArrayList orders;
    // Speed in 1/65536 of 2700 km/h; 16 of it move the vehicle one progress unit a tick.
    public int speed;
    public boolean running;
    // Ticks left until a crashed vehicle is taken away; 0 when not crashed.
    public int crashTimer;
    // Winter equipment fitted: 0 none, 1 and 2 as the era's tier (AgentMovement.getEraTier).
    public int equipmentTier;
    public int lastServiceDay;
    public boolean autoRenew;
    public boolean autoEquip;
    public int serviceInterval;
    // No new path is searched before this tick, and no automatic depot trip before depotBlockedUntil.
    public long nextPathSearch;
    public long depotBlockedUntil;
    public int lastReplaceCheckDay;
    // Ticks spent stopped with no room to move while loading (loadingSince >= 0).
    public int waitCounter;
    public long loadingSince = -1L;
    public long lastYearProfit;
    public int destinationId = -1;

    public final Area getType() {
        return getOwnerState();
    }

    /** The stop the vehicle heads for: -1 for a depot, -2 with no orders. */
    public final int getNextStopId() {
        return getCurrentLane();
    }

    public final int getTargetDepotId() {
        return resolveLane();
    }

    public final Integer getCurrentOrder() {
        return firstChild();
    }

    public final int laneCapacity(int cargo) {
        return extentForAnchor(cargo);
    }

    // The timetable, service and statistics values the save keeps for every fleet (FleetVehicle);
    // the service interval is the vehicle rules' own field.
    public final FleetBook book = new FleetBook();

    @Override
    public final FleetBook book() {
        return this.book;
    }

    @Override
    public final ArrayList getOrders() {
        return getChildren();
    }

    @Override
    public final int getServiceInterval() {
        return this.serviceInterval;
    }

    @Override
    public final void setServiceInterval(int interval) {
        this.serviceInterval = interval;
    }

    // The fleet rules' and the checksum's view of the road vehicle (Vehicle): the owner is index,
    // the model slot, the name key, stopped is !running, the condition its reliability, a depot
    // trip hasFixedSize, the price what it was bought for and income this year's profit.
    @Override
    public final void setOwner(int owner) {
        this.index = owner;
    }

    @Override
    public final int getModel() {
        return this.slot;
    }

    @Override
    public final String getName() {
        return this.key;
    }

    @Override
    public final void setName(String name) {
        this.key = name;
    }

    @Override
    public final int getUnitNumber() {
        return this.unitNumber;
    }

    @Override
    public final int getBoughtDay() {
        return this.boughtDay;
    }

    @Override
    public final boolean isInDepot() {
        return this.inDepot;
    }

    @Override
    public final boolean isStopped() {
        return !this.running;
    }

    @Override
    public final void setStopped(boolean stopped) {
        this.running = !stopped;
    }

    @Override
    public final boolean isBroken() {
        return this.brokenDown;
    }

    @Override
    public final int getReliability() {
        return this.condition;
    }

    @Override
    public final boolean isServicing() {
        return this.hasFixedSize;
    }

    @Override
    public final long getValue() {
        return this.price;
    }

    @Override
    public final long getProfit() {
        return this.income;
    }

    @Override
    public final long getLastMoved() {
        return this.lastMoved;
    }

    @Override
    public final int getCurrentSpeed() {
        return this.speed;
    }

    // What its model carries of the cargo it is fitted for.
    @Override
    public final int getCapacity() {
        return getType().extent;
    }

    @Override
    public final int getBreakdowns() {
        return this.breakdowns;
    }

    @Override
    public final ArrayList[] getHolds() {
        return this.lanes;
    }
}
