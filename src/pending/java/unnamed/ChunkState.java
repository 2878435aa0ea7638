/*
 * Holds the mutable state of one entry owned by a ModifierNode2 and exposes it through NodeInfo.
 * Most values are plain fields. Size and the amount lookup read the owner's Region3 at stateIndex
 * on each call, so they follow changes in the owner. The last group of overrides only forwards to
 * the earlier accessors under NodeInfo's names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class ChunkState implements NodeInfo {

	public final ModifierNode2 owner;
	public final int id;
	public int slot;
	public final int stateIndex;
	public int level;
	public final int limit;
	public String name;
	public boolean active;
	public final ArrayList[] buckets;
	public final ArrayList queue;
	public int capacity;
	public int mask;
	public int retries;
	public int rank;
	public int order;
	public int offset;
	public long timestamp;
	public long started;
	public long deadline;
	public long updated;
	public int cursor;
	public int width;

	public int height;

	public int penalty;

	public int depth;

	public int[] weights;
	public int bonus;


	/**
	 * owner must be non-null. The buckets array gets twenty empty lists, and capacity, mask,
	 * visible and locked start at fixed values instead of Java defaults.
	 */
	public ChunkState(ModifierNode2 owner, int id, int slot, int stateIndex, int level, int limit) {
		this.owner = Objects.requireNonNull(owner);
		this.id = id;
		this.slot = slot;
		this.stateIndex = stateIndex;
		this.level = level;
		this.limit = limit;
		name = "";
		active = true;
		ArrayList[] is = new ArrayList[20];
        for (var i = 0; i < 20; i++) is[i] = new ArrayList();
		buckets = is;
		queue = new ArrayList();
		capacity = 8500;
		visible = true;
		mask = -1073741824;
		locked = true;
	}

	public int score;

	public boolean flagged;

	public boolean locked;
	public boolean ready;
	public boolean marked;

	public boolean paused;
	public int count;
	public boolean selected;


	public boolean visible;


	/**
	 * Looked up on every call rather than cached, so it reflects whatever the owner holds at
	 * stateIndex now.
	 */
	public final Region3 getState() {
		return owner.stateAt(stateIndex);
	}

	@Override
	public final int getMask() {
		return mask;
	}

	@Override
	public final boolean isSelected() {
		return selected;
	}

	@Override
	public final long getTimestamp() {
		return timestamp;
	}

	@Override
	public final int amountFor(int ch) {
		var reach = getState().allowed;
		int i = limit;
		if (!Bits.contains(reach, i)) {
			Integer first = Bits.firstOrNull(getState().allowed);
			i = first != null ? first : -1;
		}
		return ch == i ? getState().amount : 0;
	}

	@Override
	public final int getSlot() {
		return slot;
	}

	@Override
	public final int getId() {
		return id;
	}

	@Override
	public final int getOrder() {
		return order;
	}

	@Override
	public final ArrayList getQueue() {
		return queue;
	}

	@Override
	public final int getSize() {
		return getState().size;
	}

	@Override
	public final ArrayList[] getBuckets() {
		return buckets;
	}

	//next queued value at the current order; -1 when paused, -2 when the queue is empty
	public final int pickNext() {
		if (paused) return -1;
		var queue = this.queue;
		if (queue.isEmpty()) return -2;
		// order wraps modulo the queue size and the value is masked to its low 16 bits. For
		// example, a queue of [70000] gives 70000 & 65535 = 4464 for any non-negative order.
		Object object = queue.get(order % queue.size());
		return 65535 & ((Number) object).intValue();
	}

	@Override
	public final void setTimestamp(long currentChunk) {
		timestamp = currentChunk;
	}

	@Override
	public final void setMask(int i) {
		mask = i;
	}

	@Override
	public final void setSelected(boolean flag) {
		selected = flag;
	}

	public final void setName(String name) {
		this.name = name;
	}

	// The names NodeInfo gives the methods above.
	@Override
	public final int getCursor() {
		return getSlot();
	}

	@Override
	public final ArrayList getHistory() {
		return getQueue();
	}

	@Override
	public final int countItems(int cargo) {
		return amountFor(cargo);
	}

	@Override
	public final int getLevel() {
		return getSize();
	}

	@Override
	public final long getTimeOffset() {
		return getTimestamp();
	}

	@Override
	public final void setTimeOffset(long profit) {
		setTimestamp(profit);
	}

	@Override
	public final int getFlags() {
		return getMask();
	}

	@Override
	public final void setFlags(int week) {
		setMask(week);
	}

	@Override
	public final boolean isReady() {
		return isSelected();
	}

	@Override
	public final void setReady(boolean ready) {
		setSelected(ready);
	}
}
