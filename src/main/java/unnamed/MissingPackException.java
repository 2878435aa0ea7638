package unnamed;

import java.util.List;

/**
 * The packs a save names that this game doesn't have, as SaveCodec reports them.
 */
public final class MissingPackException extends InfoException {
    public MissingPackException(List items) {
        super(items);
    }
}
