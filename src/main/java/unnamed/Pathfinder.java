package unnamed;

import java.util.ArrayList;

/**
 * The world's shared route finding: the route requests waiting to be worked on, a congestion
 * count per cell (0..255, traffic that passed lately) that makes busy cells dearer, and the last
 * path found. No save carries generation or revision, so neither moves with the network: a world
 * read from a save (a player joining) checksums like the one it was saved from.
 */
public final class Pathfinder {
    public final byte[] congestion;
    public final ArrayList requests;
    public int generation;
    public int revision;
    public int[] cachedPath;

    public Pathfinder(int cells) {
        this.congestion = new byte[cells];
        this.requests = new ArrayList();
    }

    /** The network changed: running requests start over and the cached path is dropped. */
    public final void invalidate() {
        this.cachedPath = null;
        for (Object entry : this.requests) {
            ((PathRequest) entry).progress = 0;
        }
    }
}
