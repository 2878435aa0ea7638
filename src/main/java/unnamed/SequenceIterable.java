/*
 * Iterable wrapper whose behavior depends on mode. Mode 0 throws when iterated, and any other mode
 * hands back source cast to an Iterator.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterable implements SequenceSource {
    public final byte mode;
    public final Object source;

    public SequenceIterable(Object source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                // Mode 0 (an iterator built from a block) waits in SequenceIterableRest.
                throw new kotlin.NoWhenBranchMatchedException();
            default:
                // Every call returns the same source object, so a second iteration resumes
                // wherever the first stopped.
                return (Iterator) this.source;
        }
    }
}
