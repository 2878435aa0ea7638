package unnamed;

import java.util.ArrayList;

/**
 * Capacity and items are fixed, while offset can move.
 */
public final class ListCursor {
    public final int capacity;
    public int offset;
    public final ArrayList items;
    /**
     * As a company's order template (StreamState.handlers), under the save code's names: the orders
     * and the service interval.
     */
    public final ArrayList orders;
    public final int interval;

    public ListCursor(ArrayList items, int capacity, int offset) {
        this.items = items;
        this.capacity = capacity;
        this.offset = offset;
        this.orders = items;
        this.interval = capacity;
    }

    /**
     * Same as the other constructor with the parameters reordered.
     */
    public ListCursor(int capacity, int offset, ArrayList items) {
        this.capacity = capacity;
        this.offset = offset;
        this.items = items;
        this.orders = items;
        this.interval = capacity;
    }
}
