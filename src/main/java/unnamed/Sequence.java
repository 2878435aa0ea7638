package unnamed;

import java.util.Iterator;

/**
 * A sequence of values made lazily by iterator() (a Kotlin Sequence), under the name these
 * callers use.
 */
public interface Sequence extends kotlin.sequences.Sequence<Object> {
    @Override
    Iterator iterator();
}
