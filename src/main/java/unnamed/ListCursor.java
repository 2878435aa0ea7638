package unnamed;

import java.util.ArrayList;

/**
 * Capacity and items are fixed, while offset can move.
 */
public final class ListCursor {
    public final int capacity;
    public int offset;
    public final ArrayList items;

    public ListCursor(ArrayList items, int capacity, int offset) {
        this.items = items;
        this.capacity = capacity;
        this.offset = offset;
    }

    /**
     * Same as the other constructor with the parameters reordered.
     */
    public ListCursor(int capacity, int offset, ArrayList items) {
        this.capacity = capacity;
        this.offset = offset;
        this.items = items;
    }
}
