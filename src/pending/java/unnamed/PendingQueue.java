/*
 * Pairs a TaskQueue with its owning ZoneCallback and a dirty flag that starts out false.
 */
package unnamed;

public final class PendingQueue {
    public boolean dirty = false;
    public final TaskQueue queue = new TaskQueue();
    public final ZoneCallback owner;

    public PendingQueue(ZoneCallback zoneCallback) {
        this.owner = zoneCallback;
    }
}
