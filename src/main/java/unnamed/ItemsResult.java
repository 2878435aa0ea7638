/*
 * Pairs a list of items with a flag telling whether that list is complete.
 */
package unnamed;

import java.util.List;

public final class ItemsResult {
    public final List items;

    public final boolean complete;

    public ItemsResult(List items, boolean complete) {
        this.items = items;
        this.complete = complete;
    }
}
