package unnamed;

import java.util.List;

/**
 * The packs a save names that this game doesn't have, as the older save reader reports them.
 */
public final class MissingPacksException extends InfoException {
    public MissingPacksException(List items) {
        super(items);
    }
}
