package unnamed;

import java.util.List;

/**
 * A world that needs packs this game doesn't have; items lists every one of them (as PackRefs),
 * so they can be fetched together.
 */
public class InfoException extends SaveException {
    public final List items;

    public InfoException(List items) {
        super("missing packs: " + items);
        this.items = items;
    }
}
