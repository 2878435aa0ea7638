package unnamed;

import java.util.Comparator;

/**
 * Orders trains for the tick loop's rules (the mode names the rule, as the program's other
 * comparators do). Mode 13, the trains caught in one collision: by their index in the world's
 * list, so each side marks and reports them in the same order.
 */
public final class ConsistComparator implements Comparator {
    public final byte mode;

    public ConsistComparator(byte mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return Integer.compare(((TrainConsist) o1).trainId, ((TrainConsist) o2).trainId);
    }
}
