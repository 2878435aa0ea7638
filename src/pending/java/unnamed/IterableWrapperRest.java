/*
 * IterableWrapper's kind 1, moved here unchanged in a holder with the same fields so
 * IterableWrapper can build. Nothing makes an IterableWrapper yet, and ListUtils.F, the iterator
 * built from a block, has no body anywhere. It moves back once that exists.
 */
package unnamed;

import java.util.Iterator;

final class IterableWrapperRest {
    public final byte kind;
    public final Object source;

    IterableWrapperRest(IterableWrapper wrapper) {
        this.kind = wrapper.kind;
        this.source = wrapper.source;
    }

    public final Iterator iterator() {
        switch (this.kind) {
            default:
                return ListUtils.F((ComposeFunction) this.source);
        }
    }
}
