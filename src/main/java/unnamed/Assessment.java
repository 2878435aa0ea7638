package unnamed;

/**
 * What assessTrain found for a train about to be replaced: capacity is the smallest travel cost
 * among the unlocked stops it serves (Integer.MAX_VALUE for none), which the new consist's demand
 * must fit, and isClear whether its route is blocked everywhere so the swap can happen now.
 */
public final class Assessment {
    public final int capacity;
    public final boolean isClear;

    public Assessment(int capacity, boolean isClear) {
        this.capacity = capacity;
        this.isClear = isClear;
    }
}
