package unnamed;

import kotlin.Unit;

/**
 * Small functions of one argument in one class, kind picking the case, as the lowered code makes
 * them. Kinds 13 and 16 are the placement of a layout with nothing to place (a host view without
 * its child view yet, an empty adapter): the placement scope is left as it is.
 */
public final class AlignmentKey implements Command {
    public final byte kind;

    public AlignmentKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        // Every kind made so far is such a placement; the cast checks it was given one.
        ((PlacementScope) scope).getClass();
        return Unit.INSTANCE;
    }
}
