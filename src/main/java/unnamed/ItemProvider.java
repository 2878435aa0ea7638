/*
 * Supplies the list of items at a position and reports whether it is ready.
 */
package unnamed;

import java.util.List;

public interface ItemProvider {
    List itemsAt(Integer position);

    boolean isReady();
}
