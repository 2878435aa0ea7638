package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A rival's rail search in progress, kept with the rival (Group2.search) and in its save, so that
 * a search that runs out of budget in one tick goes on in a later one: the segments it wants
 * (picks, SegmentSpec), which one it is on (pickIndex) and how far it got (phase, step, round),
 * the end positions found for it (startTermini, endTermini: ScrollRange), the job under way
 * (jobStart, jobEnd, jobFlags, jobMode 0..2), the flood fills per region (a bit per cell, or
 * null), the step costs worked out so far, a fill in progress (frontier), and the path search
 * itself (search: its open queue, states expanded and whether it gave up; scores: cost and
 * parent per state).
 */
public final class SegmentSearch {
    public final ArrayList picks;
    public final int limit;
    public final boolean shared;
    public int phase;
    public int step;
    public int round;
    public int pickIndex;
    public ArrayList startTermini;
    public ArrayList endTermini;
    public int jobStart;
    public int jobEnd;
    public int jobFlags;
    public int jobMode;
    public final HashMap floods;
    public DualLayer stepCosts;
    public Frontier frontier;
    public TrackedValue search;
    public IntSlab scores;

    public SegmentSearch(ArrayList picks, int limit, boolean shared) {
        this.picks = picks;
        this.limit = limit;
        this.shared = shared;
        this.floods = new HashMap();
    }

    /** The cost and parent table of the path search, made on first use: 20 states a cell. */
    public final IntSlab scoresFor(int cellCount) {
        IntSlab slab = this.scores;
        if (slab == null) {
            slab = new IntSlab(cellCount * 20);
            this.scores = slab;
        }
        return slab;
    }
}
