package unnamed;

import java.util.Iterator;

/**
 * A sequence of values made lazily by iterator() (a Kotlin Sequence), under the short name its
 * implementers use.
 */
public interface z02 extends kotlin.sequences.Sequence<Object> {
    @Override
    Iterator iterator();
}
