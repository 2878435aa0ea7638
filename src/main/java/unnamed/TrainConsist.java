package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rolling-stock summary for one train. The constructor and setWagons derive the per-car arrays,
 * capability flags and minima from the wagon list; the other fields are plain state reached
 * through RouteAccess.
 */
public final class TrainConsist implements TrainAccess {

    public long timeStamp;
    public long lastTick;
    public int lengthUnits;
    public long distance;
    public int capacity;
    public int state;
    public int order;
    public boolean isFixed;
    public int[] extraSlots;
    public int reservedIndex;
    public boolean isStopped;
    public long arrivalTime;
    public boolean isWaiting;
    public int platformIndex;
    public int dwellTicks;
    public boolean isReversed;
    public int loadedCount;
    public boolean isLoading;
    public boolean isUnloading;
    public int cargoAmount;
    public int depotIndex;
    public int waitCounter;
    public int signalIndex;
    public int blockIndex;
    public int speed;
    public int acceleration;
    public boolean isBraking;
    public long departureTime;
    public boolean isSleeping;
    public boolean brakeEngaged;
    public boolean isDoorOpen;
    public boolean isHeadless;
    public int currentStop;
    public int offsetBase;
    public int pathIndex;
    public final Callbacks network;
    public final int trainId;
    public int lengthMeters;
    public int fallbackIndex;
    public String label;
    public final int fallbackId;
    public List<TrainCar> wagons;
    public int[] wagonIds;
    public int[] wagonLengths;
    public int[] wagonOffsets;
    public int maxSpeedLimit;
    public int totalCapacity;
    public boolean hasLocomotive;
    public boolean hasPassengerCar;
    public boolean hasCargoCar;
    public boolean hasTanker;
    public int minPlatformWidth;
    public int minClearance;
    public boolean isActive;
    public final ArrayList segments;
    public final ArrayList[] buckets;
    public int currentSegment;
    public int targetIndex;
    public int nextStop;
    public long pendingTimestamp;
    public int sliceIndex;
    public long lastSignal;
    public long deadline;
    public final ArrayList<Integer> orderQueue;
    public int cachedStartIndex;
    public int cachedCurrent;
    public int pendingCount;
    public long baseTime;
    public int maxPowerKw;
    public boolean isEnabled;
    public int lockMask;
    public int priority;
    public int maxLength;
    public int lastLoadIndex;
    public int[] slotsA;
    public int[] slotsB;
    public int[] slotsC;
    public int totalHeight;
    public int minHeight;

    /**
     * Bit 0x80 forces variant to -1 and bit 0x100 forces wagons to null; no other bit is read.
     * originId, count and variant matter only when the wagon list is null and the cars are built
     * from the network.
     */
    public TrainConsist(Callbacks network, int trainId, int lengthMeters, int originId, int fallbackId, int count, int fallbackIndex, int variant, List wagons, int defaultsMask) {
        // bits of defaultsMask mark arguments that take their default value
        if ((defaultsMask & 0x80) != 0) {
            variant = -1;
        }
        if ((defaultsMask & 0x100) != 0) {
            wagons = null;
        }
        this.network = network;
        this.trainId = trainId;
        this.lengthMeters = lengthMeters;
        this.fallbackIndex = fallbackIndex;
        label = "";
        this.fallbackId = fallbackId;
        this.wagonCount = count;
        this.homeDepot = variant;
        List list;
        if (wagons != null) {
            list = ListUtils.toMutableList(wagons);
        } else {
            list = Callbacks.buildWagonList(network, originId, fallbackId, count, variant);
        }
        this.wagons = list;
        // Only cars whose area is active go into wagonIds. wagonLengths and wagonOffsets come from
        // the full list, so positions in wagonIds do not line up with those two arrays.
        ArrayList selected = new ArrayList<>();
        for (Object car : list) {
            if (this.network.getArea(((TrainCar) car).model).isActive()) {
                selected.add(car);
            }
        }
        ArrayList models = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(selected, 10));
        for (Object car : selected) {
            models.add(Integer.valueOf(((TrainCar) car).model));
        }
        this.wagonIds = ListUtils.toIntArray(models);
        this.wagonLengths = Callbacks.collectTrackIds(this.network, this.wagons);
        this.wagonOffsets = Callbacks.collectStopIds(this.network, this.wagons);
        // highest speed limit among the leading entries before the first active one
        ArrayList leading = new ArrayList<>();
        for (int id : this.wagonLengths) {
            if (this.network.getArea(id).isActive()) {
                break;
            }
            leading.add(Integer.valueOf(id));
        }
        Integer maxSpeed = null;
        for (Object id : leading) {
            int speedLimit = this.network.getArea(((Number) id).intValue()).speedLimit;
            if (maxSpeed == null || maxSpeed.intValue() < speedLimit) {
                maxSpeed = speedLimit;
            }
        }
        // Zero when the first entry is already active or wagonLengths is empty.
        maxSpeedLimit = maxSpeed != null ? maxSpeed.intValue() : 0;
        int n = 0;
        for (int id : this.wagonLengths) {
            n += this.network.getArea(id).length;
        }
        // The cars' lengths (1/16 tiles) are summed, then scaled by 256 to path units (4096 a tile).
        totalCapacity = n * 256;
        boolean stock = false;
        // Each of the four flags below records whether any active car has the given category; the
        // first match ends its scan.
        for (int id : this.wagonIds) {
            if (this.network.getArea(id).category == 2) {
                stock = true;
                break;
            }
        }
        hasLocomotive = stock;
        boolean stock2 = false;
        for (int id : this.wagonIds) {
            if (this.network.getArea(id).category == 0) {
                stock2 = true;
                break;
            }
        }
        this.hasPassengerCar = stock2;
        boolean stock3 = false;
        for (int id : this.wagonIds) {
            if (this.network.getArea(id).category == 7) {
                stock3 = true;
                break;
            }
        }
        hasCargoCar = stock3;
        boolean stock4 = false;
        for (int id : this.wagonIds) {
            if (this.network.getArea(id).category == 8) {
                stock4 = true;
                break;
            }
        }
        hasTanker = stock4;
        // A consist needs at least one active car. With an empty wagonIds, construction ends here
        // with an exception before any minimum is taken; the later checks repeat this guard.
        if (this.wagonIds.length == 0) {
            Logger.noSuchElement();
            throw null;
        }
        int minWidth = this.network.getArea(this.wagonIds[0]).platformWidth;
        for (int index = 1; index < this.wagonIds.length; index++) {
            int width = this.network.getArea(this.wagonIds[index]).platformWidth;
            if (minWidth > width) {
                minWidth = width;
            }
        }
        minPlatformWidth = minWidth;
        if (this.wagonIds.length == 0) {
            Logger.noSuchElement();
            throw null;
        }
        int minClear = this.network.getArea(this.wagonIds[0]).clearance;
        for (int index = 1; index < this.wagonIds.length; index++) {
            int clearance = this.network.getArea(this.wagonIds[index]).clearance;
            if (minClear > clearance) {
                minClear = clearance;
            }
        }
        // Smallest clearance among active cars, scaled by 100, e.g. 7 becomes 700.
        minClearance = minClear * 100;
        isActive = true;
        segments = new ArrayList<>();
        // Thirty-two empty lists are made once; getBuckets returns this array itself, so changes
        // made through it are seen here.
        ArrayList[] lists = new ArrayList[32];
        for (int index = 0; index < 32; index++) {
            lists[index] = new ArrayList<>();
        }
        this.buckets = lists;
        // -1 marks these indices and timestamps as not yet set.
        currentSegment = -1;
        targetIndex = -1;
        nextStop = -1;
        pendingTimestamp = -1L;
        sliceIndex = -1;
        lastSignal = -1L;
        deadline = -1L;
        orderQueue = new ArrayList<>();
        cachedStartIndex = -1;
        cachedCurrent = -1;
        pendingCount = -1;
        baseTime = -1L;
        maxPowerKw = 8500;
        isEnabled = true;
        // 0xC0000000, with only the two top bits set.
        lockMask = -1073741824;
        priority = -1;
        // No length limit until setMaxLength is called.
        maxLength = Integer.MAX_VALUE;
        lastLoadIndex = -1;
        slotsA = new int[0];
        slotsB = new int[0];
        slotsC = new int[0];
        if (this.wagonIds.length == 0) {
            Logger.noSuchElement();
            throw null;
        }
        int minTotal = this.network.getArea(this.wagonIds[0]).height;
        for (int index = 1; index < this.wagonIds.length; index++) {
            int height = this.network.getArea(this.wagonIds[index]).height;
            if (minTotal > height) {
                minTotal = height;
            }
        }
        // Holds the smallest height among active cars; getSpeedUnits scales this value.
        totalHeight = minTotal;
        if (this.wagonIds.length == 0) {
            Logger.noSuchElement();
            throw null;
        }
        int minLimit = this.network.getArea(this.wagonIds[0]).getHeightLimit();
        for (int index = 1; index < this.wagonIds.length; index++) {
            int limit = this.network.getArea(this.wagonIds[index]).getHeightLimit();
            if (minLimit > limit) {
                minLimit = limit;
            }
        }
        minHeight = minLimit;
        initModel();
    }

    @Override
    public final void setLastSignal(long v) {
        lastSignal = v;
    }

    @Override
    public final void setPendingTimestamp(long v) {
        pendingTimestamp = v;
    }

    @Override
    public final void setSliceIndex(int v) {
        sliceIndex = v;
    }

    @Override
    public final int getMaxLength() {
        return maxLength;
    }

    @Override
    public final long getDistance() {
        return distance;
    }

    @Override
    public final int getTotalHeight() {
        return this.totalHeight;
    }

    @Override
    public final boolean getDoorOpen() {
        return isDoorOpen;
    }

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public final int getCurrentSegment() {
        return currentSegment;
    }

    @Override
    public final void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public final int getLastLoadIndex() {
        return this.lastLoadIndex;
    }

    @Override
    public final ArrayList[] getBuckets() {
        return this.buckets;
    }

    @Override
    public final void setBrakeEngaged(boolean v) {
        brakeEngaged = v;
    }

    @Override
    public final int getCapacity() {
        return capacity;
    }

    @Override
    public final void setMaxLength(int v) {
        maxLength = v;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final int getSliceIndex() {
        return this.sliceIndex;
    }

    @Override
    public final void setTargetIndex(int v) {
        targetIndex = v;
    }

    @Override
    public final void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    @Override
    public final void setLastLoadIndex(int v) {
        lastLoadIndex = v;
    }

    // packs the offset within the segment (low 32 bits) and the segment index (high 32 bits)
    public final long findSegment(int offset) {
        // Walks back from the last segment, whose length is offsetBase, subtracting lengths until
        // offset fits. E.g. offsetBase 10 and offset 4 give 6 at index size-1; offset 15 with a
        // previous length of 20 gives 15 at index size-2. Running out returns -1 high and 0 low.
        ArrayList segments = this.segments;
        int index = segments.size() - 1;
        int length = this.offsetBase;
        while (offset > length) {
            offset -= length;
            index--;
            if (index < 0) {
                return ((long) -1) << 32;
            }
            length = SegmentMath.segmentLength(((Number) segments.get(index)).intValue());
        }
        return (length - offset) | (((long) index) << 32);
    }

    /**
     * Null for an empty queue. Otherwise order is taken modulo the queue size, so it cycles
     * through the entries and must not be negative.
     */
    public final Integer getCurrentOrderItem() {
        if (this.orderQueue.isEmpty()) {
            return null;
        }
        return (Integer) this.orderQueue.get(this.order % this.orderQueue.size());
    }

    /**
     * A fixed train always uses fallbackIndex, as does one whose current order carries no target.
     */
    public final int resolveTargetIndex() {
        if (this.isFixed) {
            return this.fallbackIndex;
        }
        Integer orderItem = getCurrentOrderItem();
        if (orderItem != null) {
            int order2 = orderItem.intValue();
            // the low 16 bits hold a target only when the high flag bits match
            int order;
            // Bit 31 must be set and bit 28 clear, so 0x80000005 yields 5 and 0x90000005 yields
            // -1.
            if ((0x90000000 & order2) == Integer.MIN_VALUE) {
                order = order2 & 0xffff;
            } else {
                order = -1;
            }
            if (order >= 0) {
                return order;
            }
        }
        return this.fallbackIndex;
    }

    /**
     * Shifts totalHeight into 16.16 fixed point and divides by 2700, so a height of 2700 gives
     * 65536.
     */
    public final int getSpeedUnits() {
        return (this.totalHeight << 16) / 2700;
    }

    public final long getTotalLength() {
        long sum = 0L;
        for (int i : this.wagonLengths) {
            sum += this.network.getArea(i).length;
        }
        return sum;
    }

    @Override
    public final int getLockMask() {
        return this.lockMask;
    }

    public final int getStartIndex() {
        if (this.cachedStartIndex >= 0) {
            return this.cachedStartIndex;
        }
        return this.fallbackIndex;
    }

    @Override
    public final boolean getSleeping() {
        return isSleeping;
    }

    /**
     * -1 for a fixed train and -2 for an empty queue. A current entry with bit 31 set gives -1;
     * otherwise the result is its low 16 bits, e.g. 0x00010007 gives 7. The bit 31 test reads the
     * opposite way from resolveTargetIndex.
     */
    public final int getCurrentWagonIndex() {
        if (this.isFixed) {
            return -1;
        }
        if (this.orderQueue.isEmpty()) {
            return -2;
        }
        int order = ((Number) this.orderQueue.get(this.order % this.orderQueue.size())).intValue();
        if ((order & 0x80000000) != 0) {
            order = -1;
        } else {
            order = order & 0xffff;
        }
        return order;
    }

    @Override
    public final long getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Model of the first WAGON-mode car, or fallbackId when there is none.
     */
    public final int findFirstWagonId() {
        Object first = null;
        for (Object wagon : this.wagons) {
            if (this.network.getArea(((TrainCar) wagon).model).mode == TransportMode.WAGON) {
                first = wagon;
                break;
            }
        }
        TrainCar wagon2 = (TrainCar) first;
        if (wagon2 != null) {
            return wagon2.model;
        }
        return this.fallbackId;
    }

    @Override
    public final void setState(int state) {
        this.state = state;
    }

    public final int getCurrentWagonOffset() {
        TrainCar current = null;
        // Cargo of the first car whose model equals findFirstWagonId(), which is re-evaluated for
        // each car. Gives -1 when no car matches, as when that call falls back to a fallbackId no
        // car has.
        Iterator sameCar = this.wagons.iterator();
        while (sameCar.hasNext()) {
            Object value = sameCar.next();
            if (((TrainCar) value).model == findFirstWagonId()) {
                current = (TrainCar) value;
                break;
            }
        }
        if (current != null) {
            return current.cargo;
        }
        return -1;
    }

    @Override
    public final void setDoorOpen(boolean open) {
        this.isDoorOpen = open;
    }

    public final int countWagons() {
        int n = 0;
        // An empty list gives 0. A null list is not caught here and fails in the loop below.
        if (this.wagons != null && this.wagons.isEmpty()) {
            return 0;
        }
        for (Object wagon : this.wagons) {
            TrainCar car = (TrainCar) wagon;
            if (this.network.getArea(car.model).mode == TransportMode.WAGON) {
                n++;
                // n turns negative only after passing Integer.MAX_VALUE, which is reported as a
                // count overflow.
                if (n < 0) {
                    Launcher.throwCountOverflow();
                    throw null;
                }
            }
        }
        return n;
    }

    @Override
    public final void setTimeStamp(long t) {
        this.timeStamp = t;
    }

    /**
     * Recomputes the same derived fields from a new list, but in a different order from the
     * constructor.
     */
    public final void setWagons(List list) {
        this.wagons = ListUtils.toMutableList(list);
        ArrayList arraylist = new ArrayList<>();
        for (Object car : this.wagons) {
            if (this.network.getArea(((TrainCar) car).model).isActive()) {
                arraylist.add(car);
            }
        }
        ArrayList carids = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(arraylist, 10));
        for (Object car2 : arraylist) {
            carids.add(Integer.valueOf(((TrainCar) car2).model));
        }
        this.wagonIds = ListUtils.toIntArray(carids);
        boolean stock = false;
        for (int id : this.wagonIds) {
            if (this.network.getArea(id).category == 2) {
                stock = true;
                break;
            }
        }
        this.hasLocomotive = stock;
        boolean stock2 = false;
        for (int id : this.wagonIds) {
            if (this.network.getArea(id).category == 0) {
                stock2 = true;
                break;
            }
        }
        this.hasPassengerCar = stock2;
        boolean stock3 = false;
        for (int id : this.wagonIds) {
            if (this.network.getArea(id).category == 7) {
                stock3 = true;
                break;
            }
        }
        this.hasCargoCar = stock3;
        boolean stock4 = false;
        for (int id : this.wagonIds) {
            if (this.network.getArea(id).category == 8) {
                stock4 = true;
                break;
            }
        }
        this.hasTanker = stock4;
        // Unlike the constructor, no throw follows here. For an empty active list the method
        // stops, so the minima, wagonLengths, wagonOffsets, totalCapacity and maxSpeedLimit keep
        // their old values while the flags above are already updated.
        if (this.wagonIds.length == 0) {
            Logger.noSuchElement();
            return;
        }
        int num = this.network.getArea(this.wagonIds[0]).platformWidth;
        for (int index = 1; index < this.wagonIds.length; index++) {
            int stock6 = this.network.getArea(this.wagonIds[index]).platformWidth;
            if (num > stock6) {
                num = stock6;
            }
        }
        this.minPlatformWidth = num;
        if (this.wagonIds.length == 0) {
            Logger.noSuchElement();
            return;
        }
        int num2 = this.network.getArea(this.wagonIds[0]).clearance;
        for (int index = 1; index < this.wagonIds.length; index++) {
            int n3 = this.network.getArea(this.wagonIds[index]).clearance;
            if (num2 > n3) {
                num2 = n3;
            }
        }
        this.minClearance = num2 * 100;
        if (this.wagonIds.length == 0) {
            Logger.noSuchElement();
            return;
        }
        int i4 = this.network.getArea(this.wagonIds[0]).height;
        for (int index = 1; index < this.wagonIds.length; index++) {
            int n4 = this.network.getArea(this.wagonIds[index]).height;
            if (i4 > n4) {
                i4 = n4;
            }
        }
        this.totalHeight = i4;
        if (this.wagonIds.length == 0) {
            Logger.noSuchElement();
            return;
        }
        int limit = this.network.getArea(this.wagonIds[0]).getHeightLimit();
        for (int index = 1; index < this.wagonIds.length; index++) {
            int l2 = this.network.getArea(this.wagonIds[index]).getHeightLimit();
            if (limit > l2) {
                limit = l2;
            }
        }
        this.minHeight = limit;
        this.wagonLengths = Callbacks.collectTrackIds(this.network, this.wagons);
        this.wagonOffsets = Callbacks.collectStopIds(this.network, this.wagons);
        int n = 0;
        for (int i : this.wagonLengths) {
            n += this.network.getArea(i).length;
        }
        this.totalCapacity = n * 256;
        // highest speed limit among the leading entries before the first active one
        ArrayList leading = new ArrayList<>();
        for (int i : this.wagonLengths) {
            if (this.network.getArea(i).isActive()) {
                break;
            }
            leading.add(Integer.valueOf(i));
        }
        Integer maxSpeed = null;
        for (Object id : leading) {
            int speedLimit = this.network.getArea(((Number) id).intValue()).speedLimit;
            if (maxSpeed == null || maxSpeed.intValue() < speedLimit) {
                maxSpeed = speedLimit;
            }
        }
        this.maxSpeedLimit = maxSpeed != null ? maxSpeed.intValue() : 0;
        initModel();
    }

    @Override
    public final int getNextStop() {
        return nextStop;
    }

    @Override
    public final int getId() {
        return trainId;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final int getLengthUnits() {
        return this.lengthUnits;
    }

    @Override
    public final int getCurrentStop() {
        return currentStop;
    }

    /**
     * Sums the load of every entry whose wagonOffsets value equals offset, giving 0 when none
     * match. wagonOffsets must be at least as long as wagonLengths.
     */
    @Override
    public final int sumForOffset(int offset) {
        int total = 0;
        Iterator iterator = ArrayUtils.indices(this.wagonLengths).iterator();
        while (iterator.hasNext()) {
            int i = ((IntIterator) iterator).nextInt();
            if (this.wagonOffsets[i] == offset) {
                Area stock = this.network.getArea(this.wagonLengths[i]);
                total += stock.load;
            } else {
                total += 0;
            }
        }
        return total;
    }

    @Override
    public final void setLockMask(int mask) {
        this.lockMask = mask;
    }

    @Override
    public final void setNextStop(int v) {
        nextStop = v;
    }

    @Override
    public final void setCurrentStop(int stopId) {
        this.currentStop = stopId;
    }

    @Override
    public final void setDistance(long v) {
        distance = v;
    }

    @Override
    public final int getLengthMeters() {
        return lengthMeters;
    }

    @Override
    public final ArrayList getOrderQueue() {
        // Returns the live queue; edits change which entry getCurrentOrderItem picks.
        return this.orderQueue;
    }

    @Override
    public final void setOrder(int order) {
        this.order = order;
    }

    @Override
    public final long getDeadline() {
        return this.deadline;
    }

    @Override
    public final void setSleeping(boolean v) {
        isSleeping = v;
    }

    @Override
    public final void setLengthUnits(int v) {
        lengthUnits = v;
    }

    @Override
    public final void setCurrentSegment(int index) {
        this.currentSegment = index;
    }

    @Override
    public final void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public final int getTargetIndex() {
        return targetIndex;
    }

    @Override
    public final boolean getBrakeEngaged() {
        return this.brakeEngaged;
    }

    @Override
    public final long getLastSignal() {
        return lastSignal;
    }

    @Override
    public final long getPendingTimestamp() {
        return this.pendingTimestamp;
    }

    // The names the tick loop (LockstepSync) reads these by.

    /** The order the consist now follows; null for an empty queue. */
    public final Integer nextOrder() {
        return getCurrentOrderItem();
    }

    /** The station of the current order; -1 for none or a fixed train, -2 for an empty queue. */
    public final int currentTargetId() {
        return getCurrentWagonIndex();
    }

    /** Top speed in the loop's speed units. */
    public final int topSpeed() {
        return getSpeedUnits();
    }

    /** The owning company's slot (the constructor's third argument). */
    public final int companyIndex() {
        return this.lengthMeters;
    }

    // The day the consist was bought (the save codec reads it), which its resale value runs from.
    public int boughtDay;
    // The renewal rules' last code for the consist (RouteUtil.updateCell) and whether the owner
    // has been told of it; held keeps the consist out of renewal.
    public int renewalStage;
    public boolean renewalQueued;
    public boolean renewalHeld;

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
        return this.renewalHeld;
    }

    // The consist's own state as the save codec (SaveCodec) reads and writes it: its number among
    // the owner's trains, the wagon count it was built with (the constructor's count, which the
    // save keeps to build it again), in depot (progress along the path step is offsetBase), the
    // path it saved (or null) and how far along, the last tick it moved, the cargo's last tick and
    // this year's income, rank, price, condition and breakdowns, renewal and service flags, the
    // dwell ticks, on a bridge, group and since when, livery, the cells of its head and tail, how
    // long it has been stuck, the last station it served, its profit over all years and the
    // signal waits since last counted.
    public int unitNumber;
    public int wagonCount;
    // What SaveCodec reads as the home depot: the constructor's variant argument (bit 0x80 of its
    // defaults, and saves before version 7, make it -1); the depot the rules send it to is
    // fallbackIndex.
    public int homeDepot = -1;
    public boolean inDepot;
    public int[] savedPath;
    public int savedIndex;
    public long lastMoved;
    public long cargoTick;
    public long income;
    public int rank;
    public int price;
    public int condition;
    public int breakdowns;
    public int breakdownTicks;
    public boolean brokenDown;
    public boolean needsService;
    public boolean autoRenew;
    public int waitTicks;
    public boolean onBridge;
    public int groupId = -1;
    public long groupSince;
    public int livery = -1;
    public int headTile = -1;
    public int tailTile = -1;
    public int stuckTicks;
    public int lastStation = -1;
    public long lifetimeProfit;
    public int signalWaits;

    // The wagon count and cargo variant under the names the save code reads them by.
    public final int getTile() {
        return this.wagonCount;
    }

    public final int getHomeDepot() {
        return this.homeDepot;
    }

    public final long getCargoTick() {
        return this.cargoTick;
    }

    public final void setCargoTick(long tick) {
        this.cargoTick = tick;
    }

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

    /** The owning company's slot. */
    public final int getOwner() {
        return this.lengthMeters;
    }

    // How the tick loop (LockstepSync, TrainLogic) runs the train, besides what a save keeps: the
    // train it follows (-1 none) and for how many ticks, why the curves ahead last slowed it (the
    // speed chosen, 0 none), whether the owner was told it is snowbound or stuck, since when its
    // signal waits are counted (-1 not counted), whether a renewal visit to a depot is under way and
    // when the next may start, the day it was last serviced, the depot it is bound for or stands in
    // (-1 none), the value its search stored with the path (-1 none), whether it turns round once it
    // stands (its way was found from its rear), the ticks until a sold or wrecked train is cleared
    // away and what its owner is paid then, the cells it stands on, and the day renewal was last
    // weighed for it.
    public int followTarget = -1;
    public int followTicks;
    public int brakeReason;
    public boolean snowWarned;
    public boolean stuckWarned;
    public long trackingSince;
    public boolean replacementQueued;
    public long nextReplacementTick;
    public int replacementTarget;
    public int zoneId = -1;
    public int stepIndex = -1;
    public boolean stopRequested;
    public int removalCountdown;
    public long value;
    public int[] occupiedCells = new int[0];
    public int replaceCheckDay;
    // From its cars' models (initModel): the lead car's model (kind and modelId), a maglev (category
    // 7) or a tube train (category 8), which run on their own guideway out of the weather, a plough
    // among the cars (tractionType 1, which is not slowed by snow and digs through it faster), and
    // its top speed (km/h) off the wire and under it.
    public int kind;
    public int modelId;
    public boolean isMaglev;
    public boolean isHighSpeed;
    public int tractionType;
    public int levelSpeed;
    public int inclineSpeed;

    private void initModel() {
        this.modelId = this.wagons.isEmpty() ? this.fallbackId : ((TrainCar) this.wagons.get(0)).model;
        this.kind = this.modelId;
        this.isMaglev = this.hasCargoCar;
        this.isHighSpeed = this.hasTanker;
        int plough = 0;
        for (int id : this.wagonLengths) {
            if (this.network.getArea(id).roadClearing != 0) {
                plough = 1;
                break;
            }
        }
        this.tractionType = plough;
        this.levelSpeed = this.minHeight;
        this.inclineSpeed = this.totalHeight;
        // A new train starts as reliable as its engines (condition, which wears down from there).
        if (this.condition == 0) {
            this.condition = this.minClearance;
        }
    }

    /**
     * What the train costs new, before this year's prices (Finance.priceOf scales it): its cars'
     * models' base prices, tenders too.
     */
    public final long modelIndex() {
        long price = 0L;
        for (int id : this.wagonLengths) {
            price += this.network.getArea(id).value;
        }
        return price;
    }

    /** The cargo its wagons are fitted for (-1 for none). */
    public final int modelVariant() {
        return getCurrentWagonOffset();
    }

    /** The day renewal was last weighed for the train (every 30 days at most). */
    public final int purchaseDate() {
        return this.replaceCheckDay;
    }

    public final void setPurchaseDate(int day) {
        this.replaceCheckDay = day;
    }

    // The timetable, service and statistics values the save keeps for every fleet (FleetVehicle).
    public final FleetBook book = new FleetBook();

    @Override
    public final FleetBook book() {
        return this.book;
    }

    @Override
    public final ArrayList getOrders() {
        return getOrderQueue();
    }

    // The fleet rules' and the checksum's view of the train (Vehicle): the owner is lengthMeters,
    // the model the lead car's, the name label, the condition its reliability, needsService its
    // depot visit, the price what it was bought for and income this year's profit.
    public final void setOwner(int owner) {
        this.lengthMeters = owner;
    }

    public final int getModel() {
        return this.modelId;
    }

    public final String getName() {
        return this.label;
    }

    public final void setName(String name) {
        this.label = name;
    }

    public final int getUnitNumber() {
        return this.unitNumber;
    }

    public final int getBoughtDay() {
        return this.boughtDay;
    }

    public final boolean isInDepot() {
        return this.inDepot;
    }

    public final boolean isStopped() {
        return this.isStopped;
    }

    public final void setStopped(boolean stopped) {
        this.isStopped = stopped;
    }

    public final boolean isBroken() {
        return this.brokenDown;
    }

    public final int getReliability() {
        return this.condition;
    }

    public final boolean isServicing() {
        return this.needsService;
    }

    public final long getValue() {
        return this.price;
    }

    public final long getProfit() {
        return this.income;
    }

    public final long getLastMoved() {
        return this.lastMoved;
    }

    public final int getCurrentSpeed() {
        return this.speed;
    }

    public final int getBreakdowns() {
        return this.breakdowns;
    }

    public final ArrayList[] getHolds() {
        return this.buckets;
    }
}
