/*
 * Bundles a lock object, two initially empty lists and an enabled flag that starts true.
 */
package unnamed;

import java.util.ArrayList;

public final class SyncQueue {
    public boolean enabled;
    public ArrayList queue;
    public ArrayList buffer;
    public final Object lock;

    public SyncQueue() {
        lock = new Object();
        queue = new ArrayList<>();
        buffer = new ArrayList<>();
        enabled = true;
    }
}
