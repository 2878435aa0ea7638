/*
 * Holds the mutable state of one route unit behind RouteAccess. Most members read or write a
 * single field. Derived answers (resolveIndex, weightOf, getSpeed, isEndpoint, getItemIndex) fetch
 * the unit's Area from context by itemId on every call, so they follow whatever that lookup
 * returns at the time. phase drives isMoving and isStopped, and pickCandidate cycles through
 * candidates by order. Several accessors are aliases: getCursor and getOwnerId return groupIndex,
 * getHistory returns candidates, and getFlags and setFlags use limit.
 */
package unnamed;

import java.util.ArrayList;

public class RouteState implements RouteAccess {
    public final Callbacks context;

    public final int routeId;

    public int groupIndex;
    public final int itemId;
    public int startOffset;
    public int preferredId;

    /**
     * This field and the other fields set to -1 start there, and their getters return -1 as is
     * until a setter runs.
     */
    public int index = -1;

    public int sequence = -1;
    public int maxCount = -1;
    /**
     * 0xC0000000 sets only the top two bits, which is -1073741824 as an int; getFlags and getLimit
     * both read this field.
     */
    public int limit = 0xC0000000;
    public int minLength = -1;
    public long duration;
    public int routeLength = -1;
    public int order;

    public int weight;

    public boolean isSelected;

    public long startTime = -1;
    public long endTime = -1;

    public boolean isVisible;
    public boolean isActive;
    public boolean isFixed;
    public boolean isHidden;
    public boolean isOpen = true;
    public int trackIndex = -1;
    public int width;
    public int phase;
    public int progress;
    public int index2;

    public int lockedAt;
    public int tickCount;
    public int minDepth;
    public int maxDepth;
    public int priority;
    public int remaining;

    public int lane;

    public long lastTime;

    public long timestamp;

    public int mode;

    public long lastUpdate = -1;
    public int gapLimit = Integer.MAX_VALUE;

    public String label = "";

    public int lastCode;

    public int timeout;

    public boolean isArmed;

    public int lastIndex = -1;

    public int target = -1;

    public boolean isPaused = true;
    public int stepCount;

    public int pairIndex;
    public int score = -1;
    public int bestScore;
    public int startIndex;

    /**
     * Thirty-two lists, filled in the constructor and handed out by getBuckets as this same array,
     * so callers change this state directly.
     */
    public final ArrayList[] buckets;

    public final ArrayList candidates;

    public int threshold = 8500;

    public int slotCount;

    public boolean isReady = true;

    public RouteState(Callbacks context, int routeId, int groupIndex, int itemId, int startOffset, int preferredId) {
        this.context = context;
        this.routeId = routeId;
        this.groupIndex = groupIndex;
        this.itemId = itemId;
        this.startOffset = startOffset;
        this.preferredId = preferredId;

        // Every slot gets its own empty list, so callers can add to any of the 32 buckets without
        // a null check.
        ArrayList[] arr = new ArrayList[32];
        int i = 0;
        do {
            arr[i] = new ArrayList();
            i++;
        } while (i < 32);
        this.buckets = arr;
        this.candidates = new ArrayList();
    }

    @Override
    public int getIndex() { return this.index; }

    /**
     * Returns preferredId if the Area's values hold it, else the first value, else -1 for an empty
     * list. With values [3, 7], preferredId 7 gives 7 and preferredId 5 gives 3.
     */
    public int resolveIndex() {
        int def = this.preferredId;
        if (ArrayUtils.contains(this.getItem().values, def))
            return def;
        Integer v = ArrayUtils.firstOrNull(this.getItem().values);
        return v != null ? v : -1;
    }

    @Override
    public int getId() { return this.routeId; }

    @Override
    public int getGroupIndex() { return this.groupIndex; }

    @Override
    public int getWidth() { return this.width; }

    @Override
    public void setWidth(int v) { this.width = v; }

    @Override
    public boolean isVisible() { return this.isVisible; }

    @Override
    public void setVisible(boolean v) { this.isVisible = v; }

    @Override
    public boolean isActive() { return this.isActive; }

    @Override
    public void setActive(boolean v) { this.isActive = v; }

    @Override
    public int getItemIndex() { return this.getItem().index; }

    /**
     * Phases 2 and 3 count as moving outright, and phases 1 and 4 only while remaining is above 0.
     * Phase 0 is neither moving nor stopped.
     */
    public boolean isMoving() {
        return (this.phase == 1 && this.remaining > 0) || this.phase == 2 || this.phase == 3
                || (this.phase == 4 && this.remaining > 0);
    }

    public boolean isEndpoint() {
        return this.getItem().kind == 4 || this.getItem().kind == 5;
    }

    /**
     * No caching: each call asks context for the Area, so the result reflects that lookup at the
     * time of the call.
     */
    public Area getItem() { return this.context.getArea(this.itemId); }

    /**
     * Integer division of the Area's index scaled by 65536. Index 2700 gives 65536, and index 135
     * gives 8847360 / 2700 = 3276. An index above 32767 overflows the int product.
     */
    public int getSpeed() { return (this.getItem().index * 65536) / 2700; }

    public boolean isStopped() {
        return this.phase == 5 || this.phase == 6;
    }

    @Override
    public int getOrder() { return this.order; }

    @Override
    public void setOrder(int v) { this.order = v; }

    // -2 when there are no candidates, -1 when fixed or the chosen entry has its high bit set
    public int pickCandidate() {
        if (this.isFixed) return -1;
        ArrayList c = this.candidates;
        if (c.isEmpty()) return -2;
        // order picks the slot modulo the list size, so it must not be negative, or the index goes
        // negative. Every entry must be a Number.
        int v = ((Number) c.get(this.order % c.size())).intValue();
        // Example with entries [0x00010005, 0x80000002]: order 2 picks slot 0 and returns 5 from
        // the low 16 bits, while order 3 picks slot 1 and returns -1.
        if ((v & 0x80000000) != 0) return -1;
        return v & 0xFFFF;
    }

    @Override
    public void setSelected(boolean v) { this.isSelected = v; }

    @Override
    public boolean isSelected() { return this.isSelected; }

    @Override
    public void setIndex(int i) { this.index = i; }

    @Override
    public void setStartTime(long v) { this.startTime = v; }

    @Override
    public void setEndTime(long v) { this.endTime = v; }

    @Override
    public int weightOf(int currentIndex) {
        // Only the index equal to resolveIndex() gets the Area's index2; every other index weighs
        // 0.
        if (currentIndex == this.resolveIndex())
            return this.getItem().index2;
        return 0;
    }

    @Override
    public void setMaxCount(int v) { this.maxCount = v; }

    @Override
    public int getRouteLength() { return this.routeLength; }

    @Override
    public void setRouteLength(int v) { this.routeLength = v; }

    @Override
    public int getTrackIndex() { return this.trackIndex; }

    @Override
    public int getGapLimit() { return this.gapLimit; }

    @Override
    public void setTrackIndex(int v) { this.trackIndex = v; }

    @Override
    public void setGapLimit(int v) { this.gapLimit = v; }

    @Override
    public void setDuration(long v) { this.duration = v; }

    @Override
    public void setWeight(int v) { this.weight = v; }

    @Override
    public void setLimit(int v) { this.limit = v; }

    @Override
    public int getLimit() { return this.limit; }

    @Override
    public int getMaxCount() { return this.maxCount; }

    @Override
    public void setMinDepth(int v) { this.minDepth = v; }

    @Override
    public int getSequence() { return this.sequence; }

    @Override
    public void setSequence(int v) { this.sequence = v; }

    @Override
    public void setProgress(int v) { this.progress = v; }

    @Override
    public int getProgress() { return this.progress; }

    @Override
    public int getMinDepth() { return this.minDepth; }

    @Override
    public long getDuration() { return this.duration; }

    @Override
    public int getWeight() { return this.weight; }

    @Override
    public long getStartTime() { return this.startTime; }

    @Override
    public long getEndTime() { return this.endTime; }

    @Override
    public void setMinLength(int v) { this.minLength = v; }

    @Override
    public int getMinLength() { return this.minLength; }

    /**
     * Returns the live array, not a copy.
     */
    @Override
    public ArrayList[] getBuckets() { return this.buckets; }

    @Override
    public void setLastTime(long v) { this.lastTime = v; }

    @Override
    public long getLastTime() { return this.lastTime; }

    @Override
    public void setLastUpdate(long v) { this.lastUpdate = v; }

    @Override
    public long getLastUpdate() { return this.lastUpdate; }

    @Override
    public ArrayList getCandidates() { return this.candidates; }

    // The names the stop rules (SharedUtils.processItems/distributeItems) and the stations' links
    // (LocationKit.allNodes) read an aircraft or a ship by (NodeInfo): its owner, its orders, the
    // model's speed as its rating, the replacement rules' state bits and its readiness.
    public int getCursor() { return this.groupIndex; }

    @Override
    public int getOwnerId() { return this.groupIndex; }

    /**
     * This is the same list as getCandidates, so history and candidates change together.
     */
    public ArrayList getHistory() { return this.candidates; }

    public int getLevel() { return this.getItem().index; }

    public int getFlags() { return this.limit; }

    /**
     * Goes through setLimit, so flags and limit are one value.
     */
    @Override
    public void setFlags(int v) { setLimit(v); }

    public boolean isReady() { return this.isReady; }

    public void setReady(boolean ready) { this.isReady = ready; }

    // The renewal rules' last code for the unit (RouteUtil.updateCell) and whether the owner has
    // been told of it. expressMode keeps the unit out of renewal; the owner toggles it (an
    // aircraft's command 13).
    public int renewalStage;
    public boolean renewalQueued;
    public boolean expressMode;

    @Override
    public int getStage() {
        return this.renewalStage;
    }

    @Override
    public void setStage(int stage) {
        this.renewalStage = stage;
    }

    @Override
    public boolean isQueued() {
        return this.renewalQueued;
    }

    @Override
    public void setQueued(boolean queued) {
        this.renewalQueued = queued;
    }

    /**
     * Reports expressMode, a public field that this class never writes.
     */
    @Override
    public boolean isBlocked() {
        return this.expressMode;
    }
}
