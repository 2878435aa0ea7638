package unnamed;

/**
 * Keeps up to three recent steps. Each step is scored when it leaves the window, and the lowest
 * cost and its speed are kept.
 */
public final class PathEstimator {

    public int start;
    public int offset;
    /**
     * -1 means no step has been seen yet, so the first call only stores its index.
     */
    public int lastIndex = -1;
    public final int[] deltas = new int[3];
    public final int[] values = new int[3];
    public final boolean[] flags = new boolean[3];
    public int count;
    public int maxSpeed = 60;
    public int defaultSpeed = 100;

    // Lowest cost found so far, and the speed that produced it.
    public int bestCost = Integer.MAX_VALUE;
    public int bestChoice;

    public final void recordStep(int index, int value) {
        int lastIndex = this.lastIndex;
        this.lastIndex = index;
        if (lastIndex >= 0) {
            int count = this.count;
            int[] values = this.values;
            boolean[] flags = this.flags;
            int[] deltas = this.deltas;
            int sum = 0;
            if (count == 3) {
                // Window full: evaluate the oldest entry, then drop it.
                this.evaluateCandidate(0);
                deltas[0] = deltas[1];
                values[0] = values[1];
                flags[0] = flags[1];
                deltas[1] = deltas[2];
                values[1] = values[2];
                flags[1] = flags[2];
                this.count = 2;
                count = 2;
            }
            // Signed change from the previous index, taken modulo 8.
            deltas[count] = (index - lastIndex + 12) % 8 - 4;
            values[count] = value;
            flags[count] = false;
            this.count = count + 1;
            // Walk back from the newest entry; wherever the summed change reaches
            // two either way, flag that entry and every newer one.
            for (; -1 < count; count--) {
                sum += deltas[count];
                if (sum >= 2 || sum <= -2) {
                    int end = this.count;
                    for (int flagged = count; flagged < end; flagged++) {
                        flags[flagged] = true;
                    }
                }
            }
        }
    }

    public final void evaluateCandidate(int i) {
        boolean flagged = this.flags[i];
        int speed;
        if (flagged) {
            speed = this.maxSpeed;
        } else if (this.deltas[i] == 0) {
            // An unflagged entry with no change is not a candidate.
            return;
        } else {
            speed = this.defaultSpeed;
        }
        // Speed 60 gives 65536 * 60 / 2700 = 1456, and speed 100 gives 2427.
        int cost = 65536 * speed / 2700;
        int packetDistance = values[i];
        // A value of -2 is never a candidate, and -1 takes the start - offset path.
        if (packetDistance == -2) return;
        int candidate;
        if (packetDistance == -1) {
            candidate = Math.max(cost, this.start - this.offset);
        } else {
            // Squaring in long keeps cost * cost from overflowing int.
            long costSq = (long) cost * ((long) cost);
            long arcLeg = this.offset * 32L * packetDistance;
            candidate = (int) Distances.sqrt(arcLeg + costSq);
        }
        // Strict <: the first of equal candidates stays.
        if (candidate < this.bestCost) {
            this.bestCost = candidate;
            this.bestChoice = speed;
        }
    }


}
