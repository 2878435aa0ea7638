package unnamed;

import java.util.List;

/**
 * A save or a hosted game needs packs that this game doesn't have; items lists every one of them,
 * so they can be fetched together.
 */
public final class MissingPacksException extends SaveException {
    public final List items;

    public MissingPacksException(List items) {
        super("missing packs: " + items);
        this.items = items;
    }
}
