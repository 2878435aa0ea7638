/*
 * ItemSequence singleton that hands out the shared EmptyIterator.INSTANCE on every iterator()
 * call.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements ItemSequence {
    public static final EmptyIterable instance = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
