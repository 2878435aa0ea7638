package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements kotlin.sequences.Sequence {

    public final byte kind;
    public final Object source;

    public IterableWrapper(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Kind 0 wraps an Iterable and kind 1 a ComposeFunction; other kinds return the stored Iterator itself, so
     * every call shares one pass.
     */
    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Iterable) this.source).iterator();
            case 1:
                // Kind 1 (an iterator built from a block) waits in IterableWrapperRest.
                throw new kotlin.NoWhenBranchMatchedException();
            default:
                return (Iterator) this.source;
        }
    }
}
